// Stub for the androidx.core ViewGroup.iterator() object (ViewGroupKt), under the name TreeWalkIterator uses
package app.insets;

import java.util.Iterator;

public abstract class SourceIterator implements Iterator {
}
