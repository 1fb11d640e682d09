// Stub for Guava ImmutableSet (not served), under the name RetryPolicy uses
package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSet extends AbstractSet {
    private final Set items;

    private FrozenSet(Set items) {
        this.items = items;
    }

    public static FrozenSet copyOf(Set items) {
        return new FrozenSet(java.util.Collections.unmodifiableSet(new LinkedHashSet(items)));
    }

    public Iterator iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }
}
