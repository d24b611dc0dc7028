/*
 * Pair of x and y dimension values that can be compared under two expression resolvers, hashed
 * once with the result cached, and written to JSON under the keys x and y.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class XyPoint implements JSONSerializable, Hashable {
    public final DimensionValue posX;
    public final DimensionValue posY;
    /**
     * Null until the first hash() call, then holds the value it returned.
     */
    public Integer hashCache;

    public XyPoint(DimensionValue posX, DimensionValue posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public final boolean isEquivalent(XyPoint y, ExpressionResolver expr, ExpressionResolver expr2) {
        if (y == null) return false;
        // Equivalent only when both x and y match, each compared with the same pair of resolvers.
        return this.posX.isEquivalent(y.posX, expr, expr2) && this.posY.isEquivalent(y.posY, expr, expr2);
    }

    @Override
    public int hash() {
        Integer cached = this.hashCache;
        if (cached != null) return cached.intValue();
        // Sum of the class hash and both coordinate hashes, with int wraparound; e.g. 100 + 3 + 5
        // gives 108.
        int hash = KotlinClasses.of(XyPoint.class).hashCode() + this.posX.hash() + this.posY.hash();
        this.hashCache = hash;
        return hash;
    }

    @Override
    public JSONObject writeToJSON() {
        XyPointJsonParser parser = (XyPointJsonParser) BuiltInParserKt.getBuiltInParserComponent().pointParser.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject object = new JSONObject();
        // Both coordinates are written with the same dimension parser from the built-in component.
        LazyRef dimensionParser = parser.component.dimensionParser;
        JsonPropertyParser.write(context, object, "x", posX, dimensionParser);
        JsonPropertyParser.write(context, object, "y", posY, dimensionParser);
        return object;
    }
}
