/*
 * Turns a radial gradient template plus its JSON into a RadialGradientSpec, resolving each field
 * from its JSON key and the matching template field with the parser component's resolvers. Center
 * X, center Y and radius fall back to shared defaults when resolution yields null, while color_map
 * and colors pass their validators but have no default. resolve is the generic entry point and
 * only casts its arguments.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadialGradientTemplateResolver implements TemplateResolver {
    public final ParserComponent dependencies;

    public RadialGradientTemplateResolver(ParserComponent dependencies) {
        this.dependencies = dependencies;
    }

    public final RadialGradientSpec resolveRadialGradient(ParsingContext context, ResultSource rsrc, JSONObject data) throws JSONException {
        ParserComponent deps = this.dependencies;
        // A null result is replaced by the shared default below, so the spec never holds a null
        // center X.
        RadialCenter centerX = (RadialCenter) JsonFieldResolver.resolveOptional(context, rsrc.centerX, data, "center_x", deps.radialCenterResolver, deps.radialCenterParser);
        if (centerX == null) {
            centerX = DefaultDivPointFactory.centerXDefault;
        }
        RadialCenter centerY = (RadialCenter) JsonFieldResolver.resolveOptional(context, rsrc.centerY, data, "center_y", deps.radialCenterResolver, deps.radialCenterParser);
        if (centerY == null) {
            centerY = DefaultDivPointFactory.centerYDefault;
        }
        // Both color lists keep whatever resolution returns, null included, since no default
        // follows.
        var colorMap = JsonFieldResolver.resolveOptionalList(context, rsrc.colorMap, data, "color_map", deps.colorPointResolver, deps.colorPointParser, DefaultDivPointFactory.colorMapValidator);
        var colors = JsonFieldResolver.resolveOptionalExpressionList(context, rsrc.colors, data, "colors", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT, DefaultDivPointFactory.colorsValidator);
        RadialRadius radius = (RadialRadius) JsonFieldResolver.resolveOptional(context, rsrc.radius, data, "radius", deps.radiusResolver, deps.radiusParser);
        if (radius == null) {
            radius = DefaultDivPointFactory.radiusDefault;
        }
        return new RadialGradientSpec(centerX, centerY, colorMap, colors, radius);
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object o) throws JSONException {
        return resolveRadialGradient(context, (ResultSource) template, (JSONObject) o);
    }
}
