/*
 * Converts backgrounds to and from JSON by their type field. Gradient and radial gradient use
 * dedicated parsers taken from the shared ParserRegistry. Any other type name is looked up among
 * the parsing context's templates and resolved through the registry's background template
 * resolver.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundJsonParser implements Serializer, Deserializer {
   public final ParserRegistry scope;

   public BackgroundJsonParser(ParserRegistry scope) {
      this.scope = scope;
   }

   /**
    * Writes a background by handing its wrapped value to the parser for its concrete kind.
    */
   public final JSONObject serializeBackground(ParsingContext context, Background background) {
      if (background instanceof GradientBackground) {
         return ((GradientBackgroundParser)this.scope.gradientParser.getValue()).write(context, ((GradientBackground)background).value);
      } else if (background instanceof RadialGradientBackground) {
         return ((RadialGradientBackgroundParser)this.scope.radialGradientParser.getValue()).write(context, ((RadialGradientBackground)background).value);
      } else {
         BranchErrors.noMatch();
         return null;
      }
   }

   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      JSONObject json = (JSONObject)data;
      // type is read first because it picks the branch. For example, an object whose type is
      // gradient goes to the gradient parser, and the result is wrapped in GradientBackground.
      String type = JsonPropertyParser.readString(context, json, "type");
      if (ObjectChecks.areEqual(type, "gradient")) {
         return new GradientBackground(((GradientBackgroundParser)this.scope.gradientParser.getValue()).parse(context, json));
      } else if (ObjectChecks.areEqual(type, "radial_gradient")) {
         return new RadialGradientBackground(((RadialGradientBackgroundParser)this.scope.radialGradientParser.getValue()).parse(context, json));
      } else {
         // A type that is neither built-in name is treated as a template name and fetched from the
         // context's templates with getOrThrow.
         EntityTemplate template = context.getTemplates().getOrThrow(type, json);
         BackgroundTemplate backgroundTemplate;
         if (template instanceof BackgroundTemplate) {
            backgroundTemplate = (BackgroundTemplate)template;
         } else {
            backgroundTemplate = null;
         }

         // A template that exists but is not a background template is reported as a type mismatch
         // on the type field.
         if (backgroundTemplate == null) {
            throw ParsingExceptionKt.typeMismatch(json, "type", type);
         } else {
            return ((BackgroundTemplateResolver)this.scope.backgroundTemplateResolver.getValue()).resolveBackground(context, backgroundTemplate, json);
         }
      }
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return this.serializeBackground(context, (Background)value);
   }
}
