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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * List adapter for browse rows; the row whose id matches {@code selectedId} is highlighted.
 */
public final class TrackListAdapter extends androidx.recyclerview.widget.ListAdapter {

    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onPlayClick;
    public final Function0 onRetryClick;
    /**
     * When null, rows get no long-click listener at all; see onBindViewHolder.
     */
    public final Function1 onFocusChange;

    /** The RecyclerView this adapter is attached to, or null while detached. */
    public RecyclerView recyclerView;

    /**
     * Null means no selection; because rows are compared with Objects.equals, a row whose id is
     * null also counts as selected while selectedId is null.
     */
    public String selectedId;

    public TrackListAdapter(
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function0 onPlayClick,
            Function0 onRetryClick,
            LiveTvActionHandler onFocusChange,
            int defaultsMask) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        // Bits 4, 8 and 16 of the mask leave the matching optional argument unset.
        this.onPlayClick = (defaultsMask & 4) != 0 ? null : onPlayClick;
        // Worked example: a mask of 0x14 (16 + 4) drops onPlayClick and onFocusChange but keeps
        // onRetryClick.
        this.onRetryClick = (defaultsMask & 8) != 0 ? null : onRetryClick;
        this.onFocusChange = (defaultsMask & 0x10) != 0 ? null : onFocusChange;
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
                a5.k.W();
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
    public final void onBindViewHolder(ViewHolder p0, int p1) {
        RowViewHolder vh = (RowViewHolder) p0;
        BrowseRow item = (BrowseRow) getItem(p1);

        // A null displayIndex hides the title view; otherwise it is zero-padded to two digits, so
        // 7 becomes "07" while 123 stays "123".
        Number displayIndex = item.displayIndex;
        vh.titleView.setVisibility(displayIndex == null ? 8 : 0);
        String indexStr = null;
        String str = null;
        if (displayIndex != null) {
            str = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(displayIndex.intValue())}, 1));
        }
        vh.titleView.setText(str != null ? str : "");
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
                    indexStr = String.format("%.1fk", Arrays.copyOf(new Object[]{Float.valueOf(countInt / 1000.0f)}, 1));
                } else {
                    indexStr = String.valueOf(countInt);
                }
            }
        }
        vh.countView.setVisibility(indexStr == null ? 8 : 0);
        vh.countView.setText(indexStr != null ? indexStr : "");

        vh.itemView.setOnClickListener(new ClickHandler(item, this, vh, 0));
        // Setting the listener to null in the else branch stops a recycled view from keeping the
        // long-click listener of an earlier row.
        if (onFocusChange == null || item.id == null) {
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
    public final ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View p02 = LayoutInflater.from(p0.getContext())
                .inflate(R.layout.item_browse_row, p0, false);
        LinearLayout ll;
        // A root that is not a LinearLayout is wrapped in a new one, so RowViewHolder always
        // receives a LinearLayout.
        if (p02 instanceof LinearLayout) {
            ll = (LinearLayout) p02;
        } else {
            ll = null;
        }
        if (ll != null) {
            return new RowViewHolder(ll);
        }
        LinearLayout ll2 = new LinearLayout(p0.getContext());
        ll2.addView(p02);
        return new RowViewHolder(ll2);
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
    public final void onBindViewHolder(ViewHolder p0, int p1, List p2) {
        RowViewHolder vh = (RowViewHolder) p0;
        // A "select" payload skips the full bind; an empty or different payload list falls through
        // to the superclass.
        if (!p2.isEmpty() && p2.contains("select")) {
            BrowseRow item = (BrowseRow) getItem(p1);
            bindSelection(vh, item);
            return;
        }
        super.onBindViewHolder(vh, p1, p2);
    }

    public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(2);
}
