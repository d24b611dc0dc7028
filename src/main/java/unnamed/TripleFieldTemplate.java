/*
 * Wraps three Fields for JSON templates. writeToJSON fetches its serializer from the shared
 * built-in parser component and passes it this object along with the shared parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TripleFieldTemplate implements JSONSerializable, JsonTemplate {
    /**
     * Final fields, set only by the constructor in the order given.
     */
    public final Field primaryField;
    public final Field secondaryField;
    public final Field tertiaryField;

    public TripleFieldTemplate(Field primaryField, Field secondaryField, Field tertiaryField) {
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
        this.tertiaryField = tertiaryField;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((TripleFieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().W4.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
