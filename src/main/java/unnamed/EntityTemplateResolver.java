/*
 * Resolves an entity template against JSON by unwrapping a wrapper template. Its inner template is
 * resolved with the component's lazily obtained inner resolver, and the result is wrapped in a new
 * wrapper entity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityTemplateResolver implements TemplateResolver {
    public final ParserComponent component;

    public EntityTemplateResolver(ParserComponent component) {
        this.component = component;
    }

    public final WrapperEntity parseEntity(ParsingContext parsingContext, WrapperTemplate template, JSONObject jSONObject) throws JSONException {
        if (template != null) {
            return new WrapperEntity(((InnerTemplateResolver) this.component.innerResolver.getValue()).resolveEntity(parsingContext, template.template, jSONObject));
        }
        // A null template goes to Checks.fail; if that call returns, the method returns null.
        Checks.fail();
        return null;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // Both casts are unchecked, so a template or data of another type throws
        // ClassCastException before any resolving starts.
        return parseEntity(parsingContext, (WrapperTemplate) entityTemplate, (JSONObject) obj);
    }
}
