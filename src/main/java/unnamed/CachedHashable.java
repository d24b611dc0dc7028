/*
 * Wraps a hashable value and computes its hash once, as this class's identity hash plus the
 * wrapped value's hash, keeping the result for later calls. Serialization to JSON goes through a
 * writer taken from the shared built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class CachedHashable implements JSONSerializable, Hashable {
    public final HashableValue value;
    /**
     * Null until the first hash() call; once set it is returned as is and never recomputed.
     */
    public Integer hashCache;

    public CachedHashable(HashableValue value) {

        this.value = value;
    }

    @Override
    public int hash() {
        final Integer cachedHashCode = this.hashCache;
        if (cachedHashCode != null) {
            return cachedHashCode.intValue();
        } else {
            int hashCode =
                    ClassIdentity.of(CachedHashable.class).hashCode() +
                            value.hash();

            this.hashCache = hashCode;
            return hashCode;
        }
    }

    @Override
    public JSONObject writeToJSON() {
        return ((CachedHashableWriter) BuiltInParserKt.getBuiltInParserComponent().f0.getValue())
                .write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
