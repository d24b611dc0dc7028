/*
 * Hands out one shared TokenValidator. INSTANCE wraps a new validator in a LazyValue at class
 * load, and get returns that holder's value field cast to TokenValidator.
 */
package unnamed;

public final class LazySingletonProvider implements ValueProvider {
    public static final LazySingletonProvider INSTANCE = new LazySingletonProvider();

    public final LazyValue lazyValue;

    public LazySingletonProvider() {
        TokenValidator tokenValidator = new TokenValidator();
        this.lazyValue = new LazyValue(tokenValidator);
    }

    public static void initialize() {
        // Reads the shared value once; the result itself is not used.
        TokenValidator value = (TokenValidator) INSTANCE.lazyValue.value;
    }

    @Override
    public final Object get() {
        return (TokenValidator) this.lazyValue.value;
    }
}
