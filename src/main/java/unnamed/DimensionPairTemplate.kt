/*
 * Holds the start and end fields of a template and serializes them to JSON by handing itself to
 * the built-in parser component's d6 writer with the built-in parsing context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DimensionPairTemplate(
    val startField: Field,
    val endField: Field,
) : JSONSerializable, JsonTemplate {
    companion object {
        init {
            Expression.constant(SizeUnit.DP)
        }
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.d6.value.write(builtInParsingContext, this)
}
