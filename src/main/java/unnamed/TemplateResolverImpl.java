/*
 * Turns a typed-value template into a resolved value by reading the expression stored under the
 * "value" key of the JSON. The string case and the URL case each produce their own resolved
 * wrapper, and the URL case also passes the raw value through a URI converter. resolve adapts the
 * generic TemplateResolver signature by casting to these types.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateResolverImpl implements TemplateResolver {
    public final ParserComponent provider;

    public TemplateResolverImpl(ParserComponent provider) {
        this.provider = provider;
    }

    /**
     * Only the string and URL cases are handled. Any other template goes to Unreachable.fail, and
     * null is returned if that call returns.
     */
    public final ResolvedValue resolveTemplate(ParsingContext parsingContext, TypedValueTemplate template, JSONObject json) throws JSONException {
        if (template instanceof StringTemplateCase) {
            // initializes the lazily created resolver
            this.provider.stringValueResolver.getValue();
            Expression expression = JsonFieldResolver.resolveExpression(parsingContext, ((StringTemplateCase) template).stringTemplate.stringField, json, "value",
                    TypeHelpersKt.TYPE_HELPER_STRING);
            // The resolved expression is wrapped twice: first as the value, then as the matching
            // resolved case.
            return new StringResolvedValue(new StringValue(expression));
        }
        if (template instanceof UrlTemplateCase) {
            // initializes the lazily created resolver
            this.provider.urlValueResolver.getValue();
            Expression expression = JsonFieldResolver.resolveExpression(parsingContext, ((UrlTemplateCase) template).uriTemplate.uriField, json, "value",
                    TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI);
            return new UrlResolvedValue(new UrlValue(expression));
        }
        Unreachable.fail();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The template and data must be a TypedValueTemplate and a JSONObject, otherwise the casts
        // throw ClassCastException.
        return resolveTemplate(parsingContext, (TypedValueTemplate) entityTemplate, (JSONObject) obj);
    }
}
