package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Binary min-heap ordered by HeapNode.compareTo, where each node records its own slot in index.
 * Only a TaskHeap may call add, because add casts this to TaskHeap to set the owner.
 */
public class Heap {

    public static final AtomicIntegerFieldUpdater<Heap> sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Heap.class, "_size$volatile");

    public HeapNode[] items;
    /**
     * The element count, read and written only through sizeUpdater. Slots from 0 to size-1 hold
     * nodes and the slots after them are null.
     */
    private volatile int _size$volatile;

    public final void add(HeapNode node) {
        node.setOwner((TaskHeap) this);

        HeapNode[] a = this.items; // getting array
        if (a == null) {
            // The array starts at 4 slots and doubles when full, so 4 becomes 8, then 16.
            a = new HeapNode[4]; // create new one
            this.items = a;
        } else if (sizeUpdater.get(this) >= a.length) {
            a = Arrays.copyOf(a, sizeUpdater.get(this) * 2); // resize
            this.items = a;
        }

        int i = sizeUpdater.get(this);
        // The count grows before siftUp, so the new node is inside the heap range while it moves
        // up.
        sizeUpdater.set(this,i+1);
        a[i] = node;
        node.index = i;
        siftUp(i);
    }

    /**
     * Removes and returns the node at slot i, which must satisfy 0 <= i < size. On an empty heap
     * the count drops to -1 and the final array access fails.
     */
    public final HeapNode removeAt(int i) {
        HeapNode[] a = this.items;
        a.getClass();

       // After this decrement the count equals the index of the last node. The code below uses it
       // as that index, both for the swap and for the slot that is cleared.
       sizeUpdater.set(this,sizeUpdater.get(this)-1); // shrink the heap size

        if (i < sizeUpdater.get(this)) { // sifting if i-th element is not last for now
            // The last node moves into the hole and the removed node goes to the end. With size 5
            // and removeAt(1), the count becomes 4 and swap(1, 4) is done.
            swap(i, sizeUpdater.get(this));
            int parent = (i - 1) / 2;
            // The moved node either moves down or moves up, never both. At the root, or when it is
            // not smaller than its parent, it can only move down.
            if (i <= 0 || ((HeapNode) a[i]).compareTo((HeapNode)a[parent]) >= 0) { // a[i] >= a[parent]
                while (true) { // sift down through the children
                    int left = 2 * i + 1;
                    if (left >= sizeUpdater.get(this)) {
                        break; // break when node does not have children
                    }
                    int right = left + 1;
                    HeapNode[] na = this.items;
                    na.getClass();

                    // Takes the smaller child, so a swap keeps the heap order below it. When the
                    // two children are equal, the left one is chosen.
                    int next = (right < sizeUpdater.get(this) && ((HeapNode)na[right]).compareTo((HeapNode)na[left]) < 0) // find next node to compare
                            ? right
                            : left;

                    HeapNode a0 = items[i];// a[i] <= a[next], break
                    a0.getClass();
                    HeapNode a1 = items[next];
                    a1.getClass();

                    if (a0.compareTo(a1) <= 0) {
                        break;
                    }

                    // else swap(i, next)
                    swap(i, next);

                    i = next;
                }
            } else {
                swap(i, parent);
                siftUp(parent);
            }
        }
        // sifting complete

        HeapNode node = items[sizeUpdater.get(this)]; // Last element(a_size) - Node that we delete
        node.getClass();
        node.setOwner(null); // owner - null
        node.index = -1; // index - -1

        items[sizeUpdater.get(this)] = null;

        return node;
    }

    /**
     * Moves slot i up until its parent is not greater. Equal keys stop the loop, so nodes with
     * equal keys keep their order. The parent of 5 or 6 is 2.
     */
    public final void siftUp(int i) {
        int parent;
        for (; i > 0; i = parent) {
            HeapNode[] a = this.items;
            a.getClass();
            parent = (i - 1) / 2; // parent index

            if (a[parent].compareTo(a[i]) <= 0) {
                break;
            }
            // else swap(i, parent)
            swap(i, parent);
        }
    }

    /**
     * Both nodes get their index fields updated here, and removeAt depends on node.index matching
     * the slot.
     */
    public final void swap(int i, int j) { // swap indexes i and j
        HeapNode[] a = this.items;
        a.getClass();

        HeapNode node = a[j];
        node.getClass();
        HeapNode node1 = a[i];
        node1.getClass();
        items[i] = node;
        items[j] = node1;


        node.index = i;
        node1.index = j;
    }
}
