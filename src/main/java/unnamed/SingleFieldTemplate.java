/*
 * Wraps one Field for JSON templates. writeToJSON looks up a serializer in the shared built-in
 * parser component and serializes this object with the shared parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class SingleFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field field;

    public SingleFieldTemplate(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((SingleFieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().l5.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
