/*
 * An iterator with two behaviours fixed by the constructor. One is a pre-order depth-first walk
 * that descends into the children of each element it returns. The other lazily maps each element
 * of another iterator. In the walking mode, source is a stack of suspended parent iterators; in
 * the mapping mode, it is the sequence object. In both modes, iterator holds the iterator
 * currently being drained.
 */
package app.insets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

import sequences.TransformingSequence;

// Mode 0 walks a tree depth-first using the child iterators returned by RecordFilterLambda;
// mode 1 maps each element of a sequence through its mapping function.
public final class TreeWalkIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Object source;
    public Iterator iterator;

    public TreeWalkIterator(SourceIterator sourceIterator) {
        this.mode = 0;
        this.source = new ArrayList();
        this.iterator = sourceIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
        case 0:
            return this.iterator.hasNext();
        default:
            return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
        case 0:
            Object next = this.iterator.next();
            // Children are looked up after the element is taken, so each element is returned
            // before any of its descendants.
            Iterator invoke = (Iterator) RecordFilterLambda.INSTANCE.invoke(next);
            if (invoke != null && invoke.hasNext()) {
                ((ArrayList) this.source).add(this.iterator);
                this.iterator = invoke;
            } else {
                // When the current level is used up, saved parent iterators are restored from
                // source until one still has elements or none are left. With nothing saved, the
                // exhausted iterator remains current and hasNext returns false.
                while (!this.iterator.hasNext() && !((ArrayList) this.source).isEmpty()) {
                    Object obj = this.source;
                    this.iterator = (Iterator) CollectionsKt.last((ArrayList) obj);
                    ArrayList arrayList = (ArrayList) obj;
                    if (arrayList.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    arrayList.remove(CollectionsKt.getLastIndex(arrayList));
                }
            }
            return next;
        default:
            // Mapping mode passes each element pulled from the underlying iterator through the
            // transformer of the sequence object, one call per next.
            return ((TransformingSequence) this.source).transformer.invoke(this.iterator.next());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
        case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TreeWalkIterator(TransformingSequence transformingSequence) {
        this.mode = 1;
        this.source = transformingSequence;
        // Only the iterator of the wrapped sequence is taken here; nothing is mapped until next is
        // called.
        this.iterator = transformingSequence.sequence.iterator();
    }
}
