/*
 * Wraps a string iterator, delegating hasNext and turning each next string into a new StringEntry;
 * a non-String element makes next throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class StringEntryIterator implements Iterator
{
    public final Iterator source;
    
    public StringEntryIterator(final Iterator source) {
        this.source = source;
    }
    
    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }
    
    @Override
    public final Object next() {
        return new StringEntry((String)this.source.next());
    }
}
