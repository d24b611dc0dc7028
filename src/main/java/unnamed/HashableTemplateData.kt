/*
 * Holds horizontal and vertical template values plus a colour expression, serializing through the
 * built-in parser component's U7 writer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class HashableTemplateData(
    val horizontal: TemplateValue,
    val color: Expression<*>,
    val vertical: TemplateValue,
) : JSONSerializable,
    Hashable {
    private var cachedHash: Int? = null

    companion object {
        init {
            TemplateValue.DEFAULT
            Expression.constant(12L)
            TemplateValue.DEFAULT
            Expression.constant(12L)
        }
    }

    /**
     * The hash is computed once, summing the class hash, both values' hash() results and the
     * colour's hashCode; later calls return the cached value without recomputing.
     */
    override fun hash(): Int =
        cachedHash ?: (
            HashableTemplateData::class.hashCode() + horizontal.hash() + color.hashCode() + vertical.hash()
        ).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.U7.value.write(builtInParsingContext, this)
}
