/*
 * Language layer: a readable rename of kotlin.ranges.IntProgressionIterator, whose hasNext the code
 * reads as a field. Hands each step on to the real range's iterator and keeps hasNext current.
 */
package ranges;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasNext;
    private final IntIterator iterator;

    public IntProgressionIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
