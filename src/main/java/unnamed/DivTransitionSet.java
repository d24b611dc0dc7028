/*
 * Holds an expression, optional lists of enter and exit transition items and a config, and exposes
 * them as a hashable value that can write itself to JSON. hash computes its result once and caches
 * it, while writeToJSON hands the object to a serializer taken from the built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class DivTransitionSet implements JSONSerializable, Hashable {
    public final List enterItems;
    public final List exitItems;
    public final TransitionConfig config;
    public Integer cachedHash;
    public final Expression value;

    public DivTransitionSet(Expression expression, List enterItems, List exitItems, TransitionConfig config) {
        this.value = expression;
        this.enterItems = enterItems;
        this.exitItems = exitItems;
        this.config = config;
    }

    @Override
    public final int hash() {
        // The hash is computed once and cached.
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int exitHash = 0;
        // Adds the class hash, the value hash, each item's hash and the config hash, letting int
        // overflow wrap. Because item hashes are summed, their order within a list does not
        // matter: enter hashes of 3 and 5 add 8 either way. A null list adds nothing.
        int i = KotlinReflection.getOrCreateKotlinClass(DivTransitionSet.class).hashCode() + this.value.hashCode();
        List list = this.enterItems;
        if (list != null) {
            Iterator it = list.iterator();
            int enterHash = 0;
            while (it.hasNext()) {
                enterHash += ((TransitionItem) it.next()).hash();
            }
            i += enterHash;
        }
        List list2 = this.exitItems;
        if (list2 != null) {
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                exitHash += ((TransitionItem) it2.next()).hash();
            }
            i += exitHash;
        }
        int result = this.config.hash() + i;
        // Later calls return this cached value without reading the lists again.
        this.cachedHash = Integer.valueOf(result);
        return result;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The serializer comes from the built-in parser component and is given the built-in
        // parsing context together with this object.
        TransitionSerializer2 transitionSerializer2 =
                (TransitionSerializer2) BuiltInParserKt.getBuiltInParserComponent().P0.getValue();
        return transitionSerializer2.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
