/*
 * Holds one fixed Gson configuration and builds from it the ordered, unmodifiable list of type
 * adapter factories. The static initializer sets the style constants, an empty ConstructorRegistry
 * and an annotation factory over that registry. It then creates the single instance and calls
 * createAdapterFactories on it, storing the result in defaultFactories. At that moment factories
 * and hierarchyFactories are still empty, so defaultFactories holds only built-in entries. Almost
 * every configuration field is final with a fixed value; fieldNamingPolicy is the only field that
 * can be reassigned.
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class GsonCore
{
    /**
     * Copied into fieldNamingPolicy of each new instance.
     */
    public static final FieldNamingStyle DEFAULT_FIELD_NAMING;

    /**
     * Feeds dateStyle, which createAdapterFactories passes to ReflectiveTypeAdapterFactory.
     */
    public static final int DEFAULT_DATE_STYLE;

    /**
     * Despite its name, this value feeds objectToNumberStrategy, which is passed to
     * ObjectTypeAdapter.d.
     */
    public static final int DEFAULT_TIME_STYLE;

    /**
     * Feeds numberToNumberStrategy; the value 2 makes createAdapterFactories add the shared
     * NumberTypeAdapter.b entry.
     */
    public static final int DEFAULT_NUMBER_STYLE;

    /**
     * Built from an empty map, the flag true and an empty list; during the static build it is
     * shared by the annotation, collection, map and reflective factories.
     */
    public static final ConstructorRegistry EMPTY_CONSTRUCTORS;

    public static final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public static final GsonCore instance;

    public static final List defaultFactories;

    static
    {
        DEFAULT_FIELD_NAMING = FieldNamingStyle.DEFAULT;

        DEFAULT_DATE_STYLE = 1;

        DEFAULT_TIME_STYLE = 1;

        DEFAULT_NUMBER_STYLE = 2;

        EMPTY_CONSTRUCTORS = new ConstructorRegistry(Collections.EMPTY_MAP, true, Collections.EMPTY_LIST);

        jsonAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory(EMPTY_CONSTRUCTORS);

        // Created after the style constants because its field initializers read
        // DEFAULT_DATE_STYLE, DEFAULT_TIME_STYLE, DEFAULT_NUMBER_STYLE and DEFAULT_FIELD_NAMING;
        // these are blank finals set in this block, so created earlier it would see 0 and null.
        instance = new GsonCore();

        // Needs instance, because createAdapterFactories reads that object's fields.
        defaultFactories = instance.createAdapterFactories(EMPTY_CONSTRUCTORS, jsonAdapterFactory);
    }

    public final Excluder excluder = Excluder.d;

    /**
     * The value 1 always sends createAdapterFactories into its else branch, where the list is
     * completed.
     */
    public final int nullPolicy = 1;

    public final int dateStyle = DEFAULT_DATE_STYLE;

    public final HashMap instanceCreators = new HashMap();

    public final ArrayList factories = new ArrayList();

    public final ArrayList hierarchyFactories = new ArrayList();

    /**
     * Together with timeStyleLevel, fixed at 2, so the date factory block in
     * createAdapterFactories is skipped.
     */
    public final int dateStyleLevel = 2;

    public final int timeStyleLevel = 2;

    public final boolean escapeHtml = true;

    public FieldNamingStyle fieldNamingPolicy = DEFAULT_FIELD_NAMING;

    public final boolean serializeNulls = true;

    public final int objectToNumberStrategy = DEFAULT_TIME_STYLE;

    public final int numberToNumberStrategy = DEFAULT_NUMBER_STYLE;

    /**
     * Always empty here, so immutableCopy hands ReflectiveTypeAdapterFactory the shared empty
     * list.
     */
    public final ArrayDeque referencingStack = new ArrayDeque();

    /**
     * Returns an unmodifiable snapshot in one of three ways: an empty source gives the shared
     * empty list; one element gives a singleton, taken with get(0) for a List or from the iterator
     * otherwise; larger sources are copied through toArray. For example, a deque [a, b] becomes an
     * unmodifiable [a, b] in iteration order, and later changes to the deque are not seen.
     */
    public static List immutableCopy(AbstractCollection collection)
    {
        if (collection.isEmpty())
        {
            return Collections.EMPTY_LIST;
        }
        else if (collection.size() == 1)
        {
            return Collections.singletonList((collection instanceof List) ? ((List)collection).get(0) : collection.iterator().next());
        }
        else
        {
            return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
        }
    }

    /**
     * Builds the factory list in priority order: fixed leading entries, then user factories, then
     * hierarchy factories, optional date factories, primitive and number entries, an optional
     * java.time factory, SQL entries, collection, map and annotation factories, and the reflective
     * factory last. Gson uses the first factory that handles a type, so earlier entries win.
     */
    public final List createAdapterFactories(ConstructorRegistry constructors, JsonAdapterAnnotationTypeAdapterFactory annotationFactory)
    {
        ArrayList result = new ArrayList();
        result.add(com.google.gson.internal.bind.b.B);
        result.add(ObjectTypeAdapter.d(this.objectToNumberStrategy));
        result.add(this.excluder);
        ArrayList registered = this.factories;
        ArrayList reversed;
        // The copy is reversed so that the instance's own list keeps its insertion order;
        // factories added as [A, B] are tried as B, then A.
        if (!registered.isEmpty())
        {
            reversed = new ArrayList(registered);
            Collections.reverse(reversed);
            result.addAll(reversed);
        }

        registered = this.hierarchyFactories;
        if (!registered.isEmpty())
        {
            reversed = new ArrayList(registered);
            Collections.reverse(reversed);
            result.addAll(reversed);
        }

        // Read once; it decides whether the two SQL date factories are created and added.
        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        int dateLevel = this.dateStyleLevel;
        int timeLevel = this.timeStyleLevel;
        AdapterFactory javaTimeFactory = null;
        // Date factories are only registered when a style differs from the default
        if (dateLevel != 2 || timeLevel != 2)
        {
            AdapterFactory dateFactory = com.google.gson.internal.bind.a.b_2.a(dateLevel, timeLevel);
            AdapterFactory sqlTimeFactory;
            AdapterFactory sqlDateFactory;
            // When SQL types are unsupported, both factories stay null; they are added only under
            // the same flag, so no null enters the list.
            if (sqlTypesSupported)
            {
                sqlTimeFactory = com.google.gson.internal.sql.a.c.a(dateLevel, timeLevel);
                sqlDateFactory = com.google.gson.internal.sql.a.b.a(dateLevel, timeLevel);
            }
            else
            {
                sqlDateFactory = null;
                sqlTimeFactory = null;
            }

            result.add(dateFactory);
            if (sqlTypesSupported)
            {
                result.add(sqlTimeFactory);
                result.add(sqlDateFactory);
            }
        }

        result.add(com.google.gson.internal.bind.b.r);
        result.add(com.google.gson.internal.bind.b.g);
        result.add(com.google.gson.internal.bind.b.d);
        result.add(com.google.gson.internal.bind.b.e);
        result.add(com.google.gson.internal.bind.b.f);
        if (this.nullPolicy == 0)
        {
            throw null;
        }
        else
        {
            // The same long adapter serves Long fields and is also wrapped for AtomicLong and
            // AtomicLongArray below, so all three share its conversion.
            com.google.gson.b longAdapter = com.google.gson.internal.bind.b.k;
            com.google.gson.b doubleAdapter = com.google.gson.internal.bind.b.m;
            com.google.gson.b floatAdapter = com.google.gson.internal.bind.b.l;
            result.add(com.google.gson.internal.bind.b.f(Long.TYPE, Long.class, longAdapter));
            result.add(com.google.gson.internal.bind.b.f(Double.TYPE, Double.class, doubleAdapter));
            result.add(com.google.gson.internal.bind.b.f(Float.TYPE, Float.class, floatAdapter));
            int numberStrategy = this.numberToNumberStrategy;
            // Any value other than 2 is passed to NumberTypeAdapter.d.
            if (numberStrategy == 2)
            {
                result.add(NumberTypeAdapter.b);
            }
            else
            {
                result.add(NumberTypeAdapter.d(numberStrategy));
            }

            result.add(com.google.gson.internal.bind.b.h);
            result.add(com.google.gson.internal.bind.b.i);
            result.add(com.google.gson.internal.bind.b.e(AtomicLong.class, com.google.gson.internal.bind.b.c(longAdapter)));
            result.add(com.google.gson.internal.bind.b.e(AtomicLongArray.class, com.google.gson.internal.bind.b.d(longAdapter)));
            result.add(com.google.gson.internal.bind.b.j);
            result.add(com.google.gson.internal.bind.b.n);
            result.add(com.google.gson.internal.bind.b.s);
            result.add(com.google.gson.internal.bind.b.t);
            result.add(com.google.gson.internal.bind.b.o);
            result.add(com.google.gson.internal.bind.b.p);
            result.add(com.google.gson.internal.bind.b.q);
            result.add(com.google.gson.internal.bind.b.u);
            result.add(com.google.gson.internal.bind.b.v);
            result.add(com.google.gson.internal.bind.b.x);
            result.add(com.google.gson.internal.bind.b.y);
            result.add(com.google.gson.internal.bind.b.A);
            result.add(com.google.gson.internal.bind.b.w);
            result.add(com.google.gson.internal.bind.b.b);
            result.add(DefaultDateTypeAdapter.c);
            result.add(com.google.gson.internal.bind.b.z);

            // Java time adapters are optional; a loading failure leaves the factory unset
            try
            {
                com.google.gson.b timeAdapter = JavaTimeTypeAdapters.a;
                JavaTimeTypeAdapters.class.getDeclaredConstructor().newInstance();
                javaTimeFactory = JavaTimeTypeAdapters.j;
            }
            catch (ReflectiveOperationException error)
            {
            }
            catch (LinkageError error)
            {
            }

            // Null here means the probe above failed, so no entry is added at all instead of a
            // null entry.
            if (javaTimeFactory != null)
            {
                result.add(javaTimeFactory);
            }

            result.addAll(com.google.gson.internal.sql.a.d);
            result.add(ArrayTypeAdapter.c);
            result.add(com.google.gson.internal.bind.b.a);
            // The collection and map factories take the constructors argument; in the static build
            // this is EMPTY_CONSTRUCTORS.
            result.add(new CollectionTypeAdapterFactory(constructors));
            result.add(new MapTypeAdapterFactory(constructors));
            result.add(annotationFactory);
            result.add(com.google.gson.internal.bind.b.C);
            // Placed last so that every more specific factory is tried first; it receives the same
            // excluder and annotation factory added earlier.
            result.add(new ReflectiveTypeAdapterFactory(constructors, this.dateStyle, this.excluder, annotationFactory, immutableCopy(this.referencingStack)));
            // Trimmed and wrapped, so callers can neither add nor reorder factories.
            result.trimToSize();
            return Collections.unmodifiableList(result);
        }
    }
}
