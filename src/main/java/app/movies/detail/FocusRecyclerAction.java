/*
 * Both modes run identical steps and return TRUE. Only LinearLayoutManager supplies a position,
 * through findFirstVisibleItemPosition(); any other layout manager falls back to position 0.
 */
package app.movies.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/** Moves focus to the list row at the layout manager's position, or to the list itself if that row has no holder. */
public final class FocusRecyclerAction implements Function0 {
    public final int mode;
    public final RecyclerView recycler;

    public FocusRecyclerAction(RecyclerView recycler, int mode) {
        this.mode = mode;
        this.recycler = recycler;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                RecyclerView recycler = this.recycler;
                RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                // A missing or non-linear layout manager gives position 0.
                LinearLayoutManager linear = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                RecyclerView.ViewHolder vh = recycler.findViewHolderForAdapterPosition(linear != null ? linear.findFirstVisibleItemPosition() : 0);
                // When no holder comes back for that position, the RecyclerView itself takes
                // focus, so focus still lands inside the list.
                if (vh != null) {
                    vh.itemView.requestFocus();
                } else {
                    recycler.requestFocus();
                }
                // TRUE is returned whichever view took focus and whatever requestFocus reported.
                return Boolean.TRUE;
            }
            default: {
                RecyclerView recycler = this.recycler;
                RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                LinearLayoutManager linear = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                RecyclerView.ViewHolder vh = recycler.findViewHolderForAdapterPosition(linear != null ? linear.findFirstVisibleItemPosition() : 0);
                if (vh != null) {
                    vh.itemView.requestFocus();
                } else {
                    recycler.requestFocus();
                }
                return Boolean.TRUE;
            }
        }
    }
}
