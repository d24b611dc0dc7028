/*
 * Wraps a SourceHandle in a WrapperBase, keeping it in a final field.
 */
package unnamed;

public final class SourceWrapper extends WrapperBase {
    public final SourceHandle source;

    public SourceWrapper(SourceHandle source) {
        this.source = source;
    }
}
