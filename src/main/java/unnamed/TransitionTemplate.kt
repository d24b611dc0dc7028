/*
 * Holds alpha, duration, interpolator and delay fields for a transition template and writes them
 * to JSON by handing itself to the built-in parser component's f3 writer with the built-in parsing
 * context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TransitionTemplate(
    val alphaField: Field,
    val durationField: Field,
    val interpolatorField: Field,
    val delayField: Field,
) : JSONSerializable, JsonTemplate {
    companion object {
        init {
            Expression.constant(0.0)
            Expression.constant(200L)
            Expression.constant(AnimationCurve.EASE_IN_OUT)
            Expression.constant(0L)
        }
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.f3.value.write(builtInParsingContext, this)
}
