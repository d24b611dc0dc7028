/*
 * Steps from start by step and yields end as its last value, e.g. (1, 7, 3) gives 1, 4, 7.
 */
package unnamed;

public final class IntRangeIterator extends AbstractIntIterator {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean nonEmpty;
        // The range is empty when step points away from end; a step of 0 counts as non-positive.
        if (step > 0 ? start <= end : start >= end) {
            nonEmpty = true;
        } else {
            nonEmpty = false;
        }
        this.hasNext = nonEmpty;
        this.next = !nonEmpty ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Reaching end clears hasNext; any later call goes to throwNoSuchElement.
        if (value != this.end) {
            this.next = step + value;
        } else {
            if (!this.hasNext) {
                CoroutineErrors.throwNoSuchElement();
                value = 0;
            }
            this.hasNext = false;
        }
        return value;
    }
}
