/*
 * One class answers several unrelated callback interfaces, and the kind value fixed at
 * construction picks the branch in the methods that switch on it. Methods that don't switch ignore
 * kind and make the same delegate call every time. The static helpers build a message with
 * StringBuilder and throw it, so none of them ever returns normally.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;

import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Il;
import io.appmetrica.analytics.impl.Jk;
import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Po;
import io.appmetrica.analytics.impl.Ro;

import java.util.List;

import org.json.JSONObject;

public final class MultiValidator implements HistogramFilter, FunctionWithThrowable, ValueValidator, io.appmetrica.analytics.impl.zn, ListValidator, Ro {
   /**
    * Read by the JSON merge, isValid(Object) and report methods; a value not listed in a switch
    * takes that switch's default branch.
    */
   public final int kind;

   public MultiValidator(final int kind) {
      this.kind = kind;
   }

    /**
     * The message is prefix, then value, then charCode cast to a char: (41, 7, "bad ") gives "bad
     * 7)". StringBuilder.append writes a null value as "null".
     */
    public static void throwArgumentWithChar(int charCode, Object value, String prefix) {
        StringBuilder msg1 = new StringBuilder(prefix);
        msg1.append(value);
        msg1.append((char) charCode);
        throw new IllegalArgumentException(msg1.toString());
    }

    public static void throwArgument(Object prefix, Object suffix) {
        StringBuilder msg = new StringBuilder("");
        msg.append(prefix);
        msg.append(suffix);
        throw new IllegalArgumentException(msg.toString());
    }

    /**
     * Keeps err as the cause of the IllegalStateException; a, b and c are joined without
     * separators.
     */
    public static void throwStateWithCause(Object a, Object b, Object c, Throwable err) {
        StringBuilder msg = new StringBuilder("");
        msg.append(a);
        msg.append(b);
        msg.append(c);
        throw new IllegalStateException(msg.toString(), err);
    }

    public static void throwStateWithPrefix(Object value, String prefix) {
        StringBuilder msg1 = new StringBuilder(prefix);
        msg1.append(value);
        throw new IllegalStateException(msg1.toString().toString());
    }

    public static void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void throwArgumentMessage(String prefix, Object x, Object y) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        msg.append(y);
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwArgumentDetailed(String prefix, Object x, Object y, Object z) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        msg.append(y);
        msg.append(z);
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwStateDetailed(String prefix, Object x, Object y, Object z, Object w) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        msg.append(y);
        msg.append(z);
        msg.append(w);
        throw new IllegalStateException(msg.toString());
    }

    /**
     * Appends into the caller's builder, so that builder is left changed once the exception is
     * thrown.
     */
    public static void throwArgumentFromBuilder(StringBuilder msg, Object x, Object y) {
        msg.append(x);
        msg.append(y);
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwStateFromPrefix(Object x, String prefix) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        throw new IllegalStateException(msg.toString());
    }

    /**
     * Unlike the other helpers, it takes a finished message and throws it as-is.
     */
    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void throwStateMessage(String prefix, Object x, Object y) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        msg.append(y);
        throw new IllegalStateException(msg.toString());
    }

    public static void throwStateMessageDetailed(String prefix, Object a, Object b, Object c) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(a);
        msg.append(b);
        msg.append(c);
        throw new IllegalStateException(msg.toString());
    }

    public static void throwStateSuffix(Object x, String prefix) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(x);
        throw new IllegalStateException(msg.toString());
    }

    public static void throwStateFormatted(String prefix, Object a, Object b, Object c) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(a);
        msg.append(b);
        msg.append(c);
        throw new IllegalStateException(msg.toString());
    }

   @Override
   public JSONObject a(final JSONObject first, final JSONObject second) {
      switch(this.kind) {
      case 24:
         return Oo.a(first, second);
      default:
         return Po.a(first, second);
      }
   }

   @Override
   public boolean a(final SQLiteDatabase database) {
      return Jk.a(database);
   }

   @Override
   public Object apply(final Object value) {
      // value must be a SubscriptionManager, or the cast throws ClassCastException.
      return Il.b((SubscriptionManager)value);
   }

   @Override
   public boolean isValid(final Object value) {
      // Kind 4 and the default branch run the same check: a Long at or above zero, so 0 passes and
      // -1 fails. A null value fails with NullPointerException when unboxed, and a non-Long fails
      // with ClassCastException.
      switch(this.kind) {
      case 4:
         return (Long)value >= 0L;
      case 8:
         // Kinds 8, 10 and 13 cast to String first; kind 9 passes the value on uncast.
         return JsonFieldParser.a((String)value);
      case 9:
         return JsonParsers.d(value);
      case 10:
         return JsonParsers.a((String)value);
      case 13:
         return JsonTopologicalSorting.a((String)value);
      default:
         return (Long)value >= 0L;
      }
   }

   @Override
   public boolean isValid(final List list) {
      // The list check delegates the same way whatever the kind.
      return JsonParsers.c(list);
   }

   @Override
   public boolean report(final String value) {
      // Kind 0 uses the first histogram filter, and any other kind uses the second.
      switch(this.kind) {
      case 0:
         return HistogramFilter.Companion.a(value);
      default:
         return HistogramFilter.Companion.b(value);
      }
   }
}
