/*
 * Builds a property reference with no bound receiver. invoke delegates to get, and getter forwards
 * to the object that getReflected returns.
 */
package unnamed;

public class ReflectiveProperty extends PropertyRef implements ReadableProperty {
    public ReflectiveProperty(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER,owner,name,signature,flags);
    }

    @Override
    public final void getter() {
        ((ReadableProperty) getReflected()).getter();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object get(Object receiver) {
        getter();
        throw null;
    }

    @Override
    public final Object invoke(Object arg) {
        return get(arg);
    }
}
