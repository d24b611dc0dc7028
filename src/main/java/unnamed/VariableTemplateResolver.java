/*
 * Turns a dictionary set-value template and its JSON into a DictSetValueAction, resolving key,
 * value and variable_name from the template and the data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariableTemplateResolver implements TemplateResolver {
   public final ParserRegistry scope;

   public VariableTemplateResolver(ParserRegistry scope) {
      this.scope = scope;
   }

   public final DictSetValueAction readVariable(ParsingContext context, DictSetValueTemplate template, JSONObject data) throws JSONException {
      // key and variable_name resolve as string expressions, while value is optional and resolved
      // with the registry's typed value resolver and deserializer.
      Expression key = JsonFieldResolver.resolveExpression(context, template.key, data, "key", TypeHelpersKt.TYPE_HELPER_STRING);
      ParserRegistry registry = this.scope;
      TypedValue value = (TypedValue)JsonFieldResolver.resolveOptional(context, template.value, data, "value", registry.typedValueResolver, registry.typedValueDeserializer);
      Expression variableName = JsonFieldResolver.resolveExpression(context, template.variableName, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
      // The constructor takes value first, then key and variable name, an order different from the
      // reads above.
      return new DictSetValueAction(value, key, variableName);
   }

   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      // Casts and delegates, so a template of another type throws ClassCastException.
      return this.readVariable(context, (DictSetValueTemplate)template, (JSONObject)data);
   }
}
