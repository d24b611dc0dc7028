package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    public final BaseList list;

    /**
     * Creates a read-only iterator over the given list with the specified initial [index].
     */
    public ReadOnlyListIterator(BaseList list, int index) {
        // The position check must pass before the cursor is set. An index outside the list size is
        // rejected.
        super(0,list);
        this.list = list;
        BaseList.Companion.getClass();
        BaseListCompanion.checkPosition(index, list.size());
        this.cursor = index;
    }

    /**
     * Operation is not supported in read-only collection.
     *
     * @throws [UnsupportedOperationException] always
     */
    public void add(Object added) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean hasPrevious() {
        return cursor > 0;
    }

    public int nextIndex() {
        return cursor;
    }

    public Object previous() {
        if (hasPrevious()) {
            // The cursor is decremented before reading. From position 3 this returns element 2 and
            // leaves the cursor at 2.
            return list.get(--cursor);
        } else {
            CoroutineErrors.failNoElement();
            return null;
        }
    }

    public int previousIndex() {
        // Gives -1 at the start of the list.
        return cursor - 1;
    }

    /**
     * Operation is not supported in read-only collection.
     *
     * @throws [UnsupportedOperationException] always
     */
    public void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
