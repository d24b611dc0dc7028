/*
 * Reads and writes a number-value template as JSON of the form type "number" plus a value field,
 * where the value may be a literal or an expression. Deserializing builds a new template and
 * passes the parent template's value as the fallback for the field. serialize delegates to the
 * static toJson.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class NumberValueTemplateCodec implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext parsingContext, NumberValueTemplate numberValueTemplate) {
        JSONObject json = JsonObjects.createWithField(parsingContext, "type", "number");
        JsonFieldParser.writeExpressionField(parsingContext, json, "value", numberValueTemplate.value);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        NumberValueTemplate numberValueTemplate = (NumberValueTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        // The override flag is read from the incoming context before that context is swapped for
        // its restricted form, so the field reader receives the caller's own setting.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // entityTemplate may be null, in which case there is no fallback. JSON numbers are
        // converted to double.
        return new NumberValueTemplate(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, numberValueTemplate != null ? numberValueTemplate.value : null, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (NumberValueTemplate) obj);
    }
}
