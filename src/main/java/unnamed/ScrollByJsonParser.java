/*
 * Reads and writes the scroll-by action template as JSON. Parsing fills five fields, each possibly
 * an expression, and passes the parent template's matching field as a fallback when a parent is
 * given. Writing emits the same five keys plus a type of scroll_by.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScrollByJsonParser implements Serializer, TemplateDeserializer {
   public static ScrollByActionTemplate parseScrollBy(ParsingContext context, ScrollByActionTemplate parent, JSONObject data) throws JSONException {
      // Whether overrides are allowed is read from the incoming context before that context is
      // restricted. That flag goes to every field read, while the reads themselves use the
      // restricted context.
      boolean allowOverride = context.getAllowPropertyOverride();
      ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
      Field animated = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "animated", TypeHelpersKt.TYPE_HELPER_BOOLEAN, allowOverride, parent != null ? parent.animated : null, ParsingConvertersKt.ANY_TO_BOOLEAN);
      // parentField is reused: right before each read it is set to that field of the parent, or to
      // null when there is no parent.
      Field parentField;
      if (parent != null) {
         parentField = parent.id;
      } else {
         parentField = null;
      }

      // id uses the reader without Optional in its name and no converter, unlike the four other
      // fields.
      Field id = JsonFieldParser.readFieldWithExpression(restrictedContext, data, "id", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, parentField);
      TypeHelper intHelper = TypeHelpersKt.TYPE_HELPER_INT;
      if (parent != null) {
         parentField = parent.itemCount;
      } else {
         parentField = null;
      }

      // item_count and offset share the int type helper and convert JSON numbers with
      // NUMBER_TO_INT.
      Field itemCount = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "item_count", intHelper, allowOverride, parentField, ParsingConvertersKt.NUMBER_TO_INT);
      if (parent != null) {
         parentField = parent.offset;
      } else {
         parentField = null;
      }

      Field offset = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "offset", intHelper, allowOverride, parentField, ParsingConvertersKt.NUMBER_TO_INT);
      TypeHelper overflowHelper = ScrollOverflowHelpers.TYPE_HELPER_OVERFLOW;
      if (parent != null) {
         parentField = parent.overflow;
      } else {
         parentField = null;
      }

      // overflow is read last, inline in the constructor call, turning strings into the enum
      // through overflowFromString.
      return new ScrollByActionTemplate(animated, id, itemCount, offset, JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "overflow", overflowHelper, allowOverride, parentField, EnumConverters.overflowFromString));
   }

   public static JSONObject toScrollByJson(ParsingContext context, ScrollByActionTemplate template) {
      JSONObject json = new JSONObject();
      JsonFieldParser.writeExpressionField(context, json, "animated", template.animated);
      JsonFieldParser.writeExpressionField(context, json, "id", template.id);
      JsonFieldParser.writeExpressionField(context, json, "item_count", template.itemCount);
      JsonFieldParser.writeExpressionField(context, json, "offset", template.offset);
      JsonFieldParser.writeExpressionField(context, json, "overflow", template.overflow, EnumConverters.overflowToString);
      // The type key is always written as scroll_by, whatever the template holds, while overflow
      // goes back to a string through overflowToString.
      JsonPropertyParser.write(context, json, "type", "scroll_by");
      return json;
   }

   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
      // Both interface methods only cast their arguments and delegate, so a wrong template or data
      // type throws ClassCastException.
      return parseScrollBy(context, (ScrollByActionTemplate)parent, (JSONObject)data);
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return toScrollByJson(context, (ScrollByActionTemplate)value);
   }
}
