package unnamed;

/**
 * Keeps a ReadOnlyStore given at construction in the public delegate field.
 */
public final class BoundStateHolder extends BaseDelegate {
    public final ReadOnlyStore delegate;

    public BoundStateHolder(ReadOnlyStore bindState) {
        this.delegate = bindState;
    }
}
