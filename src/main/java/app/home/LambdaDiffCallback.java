/*
 * Lets DiffUtil compare list items by a caller-supplied key for identity and by equals for
 * content.
 */
package app.home;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaDiffCallback extends DiffUtil.ItemCallback<Object> {

    public final Function1 keySelector;

    public LambdaDiffCallback(Function1 keySelector) {
        this.keySelector = keySelector;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Needs a non-null oldItem; items whose keys match but whose fields differ count as the
        // same item changed, so the row is rebound rather than replaced.
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Function1 function1 = this.keySelector;
        // areEqual accepts null keys, and two null keys count as equal.
        return Intrinsics.areEqual(function1.invoke(oldItem), function1.invoke(newItem));
    }
}
