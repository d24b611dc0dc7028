/*
 * Converts a div state between JSON and DivStateItem. It reads and writes the nested div through
 * the component's div parser and carries a numeric state_id alongside it.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivStateSerializer implements Serializer, Deserializer {
    public final ParserComponent templates;
    public DivStateSerializer(ParserComponent components) {
        this.templates = components;
    }
    @Override
    public final Object deserialize(ParsingContext context, Object o) throws JSONException {
        JSONObject json = (JSONObject) o;
        DivNode div = (DivNode) JsonPropertyParser.read(context, json, "div", templates.divParser);
        // state_id is parsed with the number-to-int converter and then widened to the long that
        // DivStateItem stores.
        long stateId = ((Number) JsonPropertyParser.read(context, json, "state_id",
                ParsingConvertersKt.NUMBER_TO_INT)).longValue();
        return new DivStateItem(
            stateId,
            div
        );
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        DivStateItem value = (DivStateItem) o;
        JSONObject result = new JSONObject();
        // Writes the nested div with the same parser that deserialize reads it with, so the round
        // trip keeps its shape.
        JsonPropertyParser.write(context, result, "div", value.div, templates.divParser);
        // The id is boxed as a Long for the generic write call.
        JsonPropertyParser.write(context, result, "state_id", Long.valueOf(value.stateId));
        return result;
    }
}
