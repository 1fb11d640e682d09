/*
 * Routes a long click to a callback held by one of three kinds of target, chosen by a case index,
 * and always reports the event as handled.
 */
package app.home;

import android.view.View;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import app.livetv.ChannelAdapter;
import app.movies.detail.TrackListAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Its type depends on caseIndex: a Function1 for 0, a ChannelAdapter for 1, a TrackListAdapter
     * otherwise; a mismatch fails with ClassCastException only when the long click happens.
     */
    public final Object target;

    public final Object item;

    public final int caseIndex;

    public ItemLongClickListener(int caseIndex, Object target, Object item) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (caseIndex) {


            case 0  -> {
                Object value = item;
                // Only case 0 checks the item for null; the other cases just cast it to
                // LiveChannelEntity or String.
                Intrinsics.checkNotNull(value);
                ((Function1) target).invoke(value);
            }
            case 1  -> {
                ((ChannelAdapter) target).onItemLongClick.invoke(
                        (LiveChannelEntity) item
                );
            }
            default -> {
                ((TrackListAdapter) target).onLongClick.invoke((String) item);
            }
        }

        return true;  // always consumes the long click
    }

}
