/*
 * Chooses, once when the class loads, one way of creating instances of an arbitrary class and
 * exposes it as the shared INSTANCE. Callers go through allocateInstance, which declares
 * IllegalAccessException and InvocationTargetException.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator {
    public static final UnsafeAllocator INSTANCE;

    // Picks the first instantiation strategy available on this runtime.
    static {
        UnsafeAllocator unsafeInstantiator;
        try {
            // First choice is the theUnsafe singleton of sun.misc.Unsafe together with its
            // allocateInstance method, which creates an object without running a constructor. Any
            // exception here, including the class being absent, moves on to the next option.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            unsafeInstantiator = new UnsafeInstantiator(unsafeClass.getMethod("allocateInstance", Class.class), declaredField.get(null));
        } catch (Exception unused) {
            try {
                // Second choice uses private ObjectStreamClass methods: getConstructorId is called
                // once for Object.class, and the returned id is stored along with newInstance for
                // later calls.
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int constructorId = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                unsafeInstantiator = new ObjectStreamInstantiator(constructorId, declaredMethod2);
            } catch (Exception unused2) {
                try {
                    // Third choice is a private two-Class newInstance on ObjectInputStream; if
                    // that is missing too, the reflection fallback is used, so INSTANCE is always
                    // assigned.
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    unsafeInstantiator = new ObjectInputStreamInstantiator(declaredMethod3);
                } catch (Exception unused3) {
                    unsafeInstantiator = new ReflectionFallbackInstantiator();
                }
            }
        }
        INSTANCE = unsafeInstantiator;
    }

    public abstract Object allocateInstance(Class cls) throws IllegalAccessException, InvocationTargetException;
}
