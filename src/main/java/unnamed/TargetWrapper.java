/*
 * Holds a WrappedTarget as a final delegate inside a Wrapper subclass.
 */
package unnamed;

public final class TargetWrapper extends Wrapper
{
    public final WrappedTarget delegate;
    
    public TargetWrapper(final WrappedTarget delegate) {
        this.delegate = delegate;
    }
}
