/*
 * Only forwards the given source to the DelegateBase constructor.
 */
package unnamed;

public final class HeapDelegate extends DelegateBase {
    public HeapDelegate(DelegateSource delegate) {
        super(delegate);
    }
}
