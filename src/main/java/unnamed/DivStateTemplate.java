/*
 * Serializes a template with two fields to JSON. It gets the built-in state template parser and
 * parsing context. It then writes the div field under "div" through the parser's div serializer,
 * and the state id field under "state_id".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class DivStateTemplate implements JSONSerializable, JsonTemplate {
    public final Field divField;
    public final Field stateIdField;

    public DivStateTemplate(Field divField, Field stateIdField) {
        this.divField = divField;
        this.stateIdField = stateIdField;
    }

    @Override
    public JSONObject writeToJSON() {
        StateTemplateParser stateTemplateParser = (StateTemplateParser) BuiltInParserKt.getBuiltInParserComponent().stateTemplateParser.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass acts only as a null check on the parser taken from the lazy value, so a null
        // parser fails here before any JSON is built.
        stateTemplateParser.getClass();
        JSONObject jSONObject = new JSONObject();
        LazySerializer divSerializer = stateTemplateParser.component.divSerializer;
        // The div field goes through the component's serializer, while state_id uses the overload
        // that takes none.
        JsonFieldParser.writeField(parsingContext, jSONObject, "div", this.divField, divSerializer);
        JsonFieldParser.writeField(parsingContext, jSONObject, "state_id", this.stateIdField);
        return jSONObject;
    }
}
