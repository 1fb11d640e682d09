/*
 * Binds BrowseRow items into rows with an optional two-digit index, an icon, a name, favourite and
 * lock icons and a count badge, and restyles the one row whose id equals selectedId. setSelectedId
 * walks the current list and notifies only the previous and new selected rows with a "select"
 * payload. The payload overload of onBindViewHolder catches that payload and reruns bindSelection
 * alone instead of a full bind. Click, long-click and key listeners are rebuilt on every full
 * bind. The attached RecyclerView is kept in a field between attach and detach.
 */
package app.movies.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.home.ItemLongClickListener;
import app.livetv.EpgDiffCallback;
import app.livetv.KeyHandler;
import app.livetv.LiveTvActionHandler;
import com.selvabex.saas.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * List adapter for browse rows; the row whose id matches {@code selectedId} is highlighted.
 */
public final class TrackListAdapter extends androidx.recyclerview.widget.ListAdapter {

    public final Function1 onItemClick;
    public final Function1 onDoubleClick;
    public final Function0 onTopEdge;
    public final Function0 onBottomEdge;
    /**
     * When null, rows get no long-click listener at all; see onBindViewHolder.
     */
    public final Function1 onLongClick;

    /** The RecyclerView this adapter is attached to, or null while detached. */
    public RecyclerView recyclerView;

    /**
     * Null means no selection; because rows are compared with Objects.equals, a row whose id is
     * null also counts as selected while selectedId is null.
     */
    public String selectedId;

    public TrackListAdapter(
            Function1 onItemClick,
            Function1 onDoubleClick,
            Function0 onTopEdge,
            Function0 onBottomEdge,
            LiveTvActionHandler onLongClick,
            int defaultsMask) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
        this.onDoubleClick = onDoubleClick;
        // Bits 4, 8 and 16 of the mask leave the matching optional argument unset.
        this.onTopEdge = (defaultsMask & 4) != 0 ? null : onTopEdge;
        // Worked example: a mask of 0x14 (16 + 4) drops onTopEdge and onLongClick but keeps
        // onBottomEdge.
        this.onBottomEdge = (defaultsMask & 8) != 0 ? null : onBottomEdge;
        this.onLongClick = (defaultsMask & 0x10) != 0 ? null : onLongClick;
    }

    /**
     * Applies only the styling that depends on selection, so it can run by itself for a payload
     * bind. The favourite icon is hidden on the selected row even when the item is a favourite,
     * and itemView's selected state mirrors the match.
     */
    public final void bindSelection(RowViewHolder vh, BrowseRow item) {
        boolean selected = Objects.equals(item.id, selectedId);
        vh.titleView.setTextColor(selected ? 0xFFCFA63A : 0x4DFFFFFF);
        vh.subtitleView.setTextColor(selected ? 0xFFFFFFFF : 0xB3FFFFFF);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; visibility 0 is VISIBLE and 8 is
        // GONE.
        vh.subtitleView.setTypeface(null, selected ? 1 : 0);
        boolean showHeart = item.favorite && !selected;
        vh.favoriteIcon.setVisibility(showHeart ? 0 : 8);
        vh.countView.setTextColor(selected ? 0xFFCFA63A : 0x4DFFFFFF);
        vh.chevronView.setVisibility(selected ? 0 : 8);
        vh.itemView.setSelected(selected);
    }

    public final void setSelectedId(String id) {
        // Returning early on an unchanged id avoids posting rebinds that would change nothing.
        if (Objects.equals(id, selectedId)) return;
        String prev = selectedId;
        selectedId = id;
        // The previous and new ids are matched in a single pass, so only rows holding either id
        // are notified; if ids repeat, every matching row is notified.
        List list = getCurrentList();
        int i = 0;
        for (Object o : list) {
            int pos = i + 1;
            // The index can only go negative if the counter overflows.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BrowseRow item = (BrowseRow) o;
            if (Objects.equals(item.id, prev) || Objects.equals(item.id, id)) {
                // The "select" payload is the marker that the three-argument onBindViewHolder
                // checks for.
                notifyItemChanged(i, "select");
            }
            i = pos;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        RowViewHolder vh = (RowViewHolder) holder;
        BrowseRow item = (BrowseRow) getItem(position);

        // A null displayIndex hides the title view; otherwise it is zero-padded to two digits, so
        // 7 becomes "07" while 123 stays "123".
        Number displayIndex = item.displayIndex;
        vh.titleView.setVisibility(displayIndex == null ? 8 : 0);
        String countText = null;
        String indexText = null;
        if (displayIndex != null) {
            indexText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(displayIndex.intValue())}, 1));
        }
        vh.titleView.setText(indexText != null ? indexText : "");
        vh.iconView.setImageResource(item.iconRes);
        vh.subtitleView.setText(item.name);
        vh.favoriteIcon.setVisibility(item.favorite ? 0 : 8);
        vh.lockIcon.setVisibility(item.locked ? 0 : 8);

        // Counts of zero or less are treated as absent and hide the badge. Counts above 999 are
        // shown in thousands with one decimal, so 1500 gives "1.5k" in a locale that uses a dot,
        // while 42 gives "42".
        Number count = item.count;
        if (count != null) {
            if (count.intValue() <= 0) {
                count = null;
            }
            if (count != null) {
                int countInt = count.intValue();
                if (countInt > 999) {
                    countText = String.format("%.1fk", Arrays.copyOf(new Object[]{Float.valueOf(countInt / 1000.0f)}, 1));
                } else {
                    countText = String.valueOf(countInt);
                }
            }
        }
        vh.countView.setVisibility(countText == null ? 8 : 0);
        vh.countView.setText(countText != null ? countText : "");

        vh.itemView.setOnClickListener(new ClickHandler(item, this, vh, 0));
        // Setting the listener to null in the else branch stops a recycled view from keeping the
        // long-click listener of an earlier row.
        if (onLongClick == null || item.id == null) {
            vh.itemView.setOnLongClickListener(null);
        } else {
            vh.itemView.setOnLongClickListener(new ItemLongClickListener(2, this, item.id));
        }
        vh.itemView.setOnKeyListener(new KeyHandler(1, vh, this));

        // Runs last so that its favourite-icon visibility overrides the value set above for a
        // selected row.
        bindSelection(vh, item);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_browse_row, parent, false);
        LinearLayout row;
        // A root that is not a LinearLayout is wrapped in a new one, so RowViewHolder always
        // receives a LinearLayout.
        if (view instanceof LinearLayout) {
            row = (LinearLayout) view;
        } else {
            row = null;
        }
        if (row != null) {
            return new RowViewHolder(row);
        }
        LinearLayout wrapper = new LinearLayout(parent.getContext());
        wrapper.addView(view);
        return new RowViewHolder(wrapper);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The field is cleared only when the view being detached is the stored one, so a detach
        // from some other RecyclerView leaves it intact.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        RowViewHolder vh = (RowViewHolder) holder;
        // A "select" payload skips the full bind; an empty or different payload list falls through
        // to the superclass.
        if (!payloads.isEmpty() && payloads.contains("select")) {
            BrowseRow item = (BrowseRow) getItem(position);
            bindSelection(vh, item);
            return;
        }
        super.onBindViewHolder(vh, position, payloads);
    }

    public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(2);
}
