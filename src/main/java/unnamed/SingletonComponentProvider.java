/*
 * Provides one shared SingletonComponent: INSTANCE creates it once at class load inside an
 * InstanceHolder, and get returns the holder's value cast to that type.
 */
package unnamed;

public final class SingletonComponentProvider implements ValueProvider
{
    public static final SingletonComponentProvider INSTANCE;
    public final InstanceHolder lazy;
    
    static {
        INSTANCE = new SingletonComponentProvider();
    }
    
    public SingletonComponentProvider() {
        final SingletonComponent component = new SingletonComponent();
        lazy = new InstanceHolder(component);
    }
    
    @Override
    public final Object get() {
        return (SingletonComponent) lazy.value;
    }
}
