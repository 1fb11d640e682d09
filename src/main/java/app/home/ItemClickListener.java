/*
 * Forwards a click on a row item to one of the adapter's two item callbacks, chosen by a case
 * index.
 */
package app.home;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaRowAdapter adapter;
    public final Object item;
    public final int caseIndex;
    public ItemClickListener(MediaRowAdapter adapter, Object item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 calls onPrimaryClick; every other index calls onRemoveClick.
        switch (caseIndex) {


            case 0  -> {
                // The callback is read from the adapter at click time rather than captured when
                // the listener is built.
                Function1 onPrimaryClick = adapter.onPrimaryClick;
                Object value = item;
                // A null item throws here before the callback runs.
                Intrinsics.checkNotNull(value);
                onPrimaryClick.invoke(value);
            }
            default -> {
                Function1 onRemoveClick = adapter.onRemoveClick;
                Object value = item;
                Intrinsics.checkNotNull(value);
                onRemoveClick.invoke(value);
            }
        }
    }

}
