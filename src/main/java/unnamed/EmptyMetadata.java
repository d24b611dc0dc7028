/*
 * A shared metadata instance with no entries: its size is zero, each positional read throws
 * IndexOutOfBoundsException, and a key lookup returns null instead of throwing.
 */
package unnamed;

public final class EmptyMetadata extends MetadataBase {
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();

    @Override // MetadataBase
    public final int getSize() {
        return 0;
    }

    @Override // MetadataBase
    public final MetadataKey getEntry(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // MetadataBase
    public final Object getValueAt(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // MetadataBase
    public final Object findIndex(MetadataKey key) {
        return null;
    }
}
