/*
 * Language layer: a readable rename of kotlin.ranges.IntRange, for the one use the code makes of
 * it: iterating with the iterator's hasNext read as a field (ranges.IntProgressionIterator). Wraps
 * the real range. Not final, as callers test it with instanceof Collection.
 */
package ranges;

public class IntRange implements Iterable<Integer> {
    private final kotlin.ranges.IntRange range;

    public IntRange(kotlin.ranges.IntRange range) {
        this.range = range;
    }

    @Override
    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(range.iterator());
    }
}
