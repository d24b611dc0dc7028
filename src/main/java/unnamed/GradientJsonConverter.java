/*
 * Converts gradients between JSON objects and GradientData values for the com.yandex.div parsing
 * library. parseGradient reads an optional integer "angle" with a fallback, an optional
 * "color_map" list and an optional "colors" list. writeGradient writes the same three keys back,
 * plus a fixed "type". deserialize and serialize are the untyped entry points; they cast their
 * argument and delegate to these two methods. The registry given to the constructor supplies the
 * color map parser used in both directions.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class GradientJsonConverter implements Serializer, Deserializer
{
    /**
     * Shared parser registry; only its colorMapParser is used here, both to read and to write
     * "color_map".
     */
    public final ParserRegistry componentParser;

    public GradientJsonConverter(ParserRegistry componentParser)
    {
        this.componentParser = componentParser;
    }

    public final GradientData parseGradient(ParsingContext context, JSONObject data) throws JSONException
    {
        Expression defaultAngle = GradientDefaults.ANGLE_DEFAULT;
        // The angle is read as an int expression, converted with NUMBER_TO_INT and checked with
        // ANGLE_VALIDATOR, with defaultAngle passed as the fallback.
        Expression angle = JsonExpressionParser.readOptionalExpression(context, data, "angle", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, GradientDefaults.ANGLE_VALIDATOR, defaultAngle);
        // This check means GradientData always gets a non-null angle, even if the reader returns
        // null.
        if (angle == null)
        {
            angle = defaultAngle;
        }
        // The two list fields get no fallback and are passed on as the readers return them;
        // "colors" strings become color ints through STRING_TO_COLOR_INT.
        return new GradientData(angle,
                JsonPropertyParser.readOptionalList(context, data, "color_map", this.componentParser.colorMapParser, GradientDefaults.COLOR_MAP_VALIDATOR),
                JsonExpressionParser.readOptionalExpressionList(context, data, "colors", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT, GradientDefaults.COLORS_VALIDATOR));
    }

    public final JSONObject writeGradient(ParsingContext context, GradientData gradient)
    {
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "angle", gradient.angle);
        JsonPropertyParser.writeList(context, result, "color_map", gradient.colorMap, this.componentParser.colorMapParser);
        JsonExpressionParser.writeExpressionList(context, result, "colors", gradient.colors, ParsingConvertersKt.COLOR_INT_TO_STRING);
        // parseGradient never reads "type"; it only tags the written object as a gradient.
        JsonPropertyParser.write(context, result, "type", "gradient");
        return result;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException
    {
        // Throws ClassCastException if data is not a JSONObject.
        return this.parseGradient(context, (JSONObject)data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value)
    {
        // Throws ClassCastException if value is not a GradientData.
        return this.writeGradient(context, (GradientData)value);
    }
}
