/*
 * Shows live channels as list rows and marks the row whose stream id equals selectedStreamId. A
 * full bind fills the number, the name, the listeners and the lock icon, then styles the selection
 * through bindSelectionState. highlightStream notifies one row with the "select" payload, and the
 * payload overload of onBindViewHolder then reapplies only that styling. Because only one row is
 * refreshed per call, moving the highlight needs both the old and the new stream refreshed, or the
 * old row keeps its selected look.
 */
package app.livetv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.home.ItemLongClickListener;

public final class ChannelAdapter extends ListAdapter {
    public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(1);
    /**
     * Read by bindSelectionState, where null means no row is selected; nothing in this class
     * assigns it.
     */
    public Long selectedStreamId;
    public final LiveTvActionHandler onItemClick;
    public final LiveTvActionHandler onItemLongClick;

    public ChannelAdapter(LiveTvActionHandler onItemClick, LiveTvActionHandler onItemLongClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        // getItemId returns the stream id, so ids stay stable only while each stream id appears
        // once in the list.
        setHasStableIds(true);
    }

    public final void bindSelectionState(ChannelViewHolder h, LiveChannelEntity ch) {
        long streamId = ch.getStreamId();
        Long selected = this.selectedStreamId;
        int hidden = 0;
        // 1 when this row holds the selected stream; also used as the typeface style (bold)
        int isSelected;
        if (selected == null || streamId != selected.longValue()) {
            isSelected = 0;
        } else {
            isSelected = 1;
        }
        h.itemView.setSelected(isSelected != 0);
        int numberColor = isSelected != 0 ? -3168710 : 1308622847;
        h.numberView.setTextColor(numberColor);
        int nameColor = isSelected != 0 ? -1 : -1275068417;
        TextView nameText = h.nameView;
        nameText.setTextColor(nameColor);
        nameText.setTypeface(null, isSelected);
        int barVisibility = isSelected != 0 ? 0 : 8;
        h.selectionBar.setVisibility(barVisibility);
        // hidden holds 0 (View.VISIBLE), so the selected row shows the indicator and every other
        // row gets 8 (View.GONE).
        int indicatorVisibility = isSelected == 0 ? 8 : hidden;
        h.playingIndicator.setVisibility(indicatorVisibility);
    }

    public final void highlightStream(Long streamId) {
        if (streamId == null) {
            return;
        }
        // Linear scan for the first row with a matching stream id; position ends as -1 when none
        // matches, and then nothing is notified.
        List currentList = getCurrentList();
        Iterator iterator = currentList.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (((LiveChannelEntity) iterator.next()).getStreamId() == streamId.longValue()) {
                break;
            }
            position++;
        }
        if (position >= 0) {
            notifyItemChanged(position, "select");
        }
    }

    @Override
    public final long getItemId(int position) {
        return ((LiveChannelEntity) getItem(position)).getStreamId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder h = (ChannelViewHolder) viewHolder;
        LiveChannelEntity ch = (LiveChannelEntity) getItem(position);
        // The number is the view order, or position + 1 when that is null, padded to three digits:
        // view order 7 prints "007", a null order at position 4 prints "005", and 1234 prints all
        // four digits.
        Integer viewOrder = ch.getViewOrder();
        String number = String.format("%03d",
                Arrays.copyOf(new Object[]{Integer.valueOf(viewOrder != null ? viewOrder.intValue() : position + 1)}, 1));
        h.numberView.setText(number);
        String displayName = ch.getDisplayName();
        String name = displayName == null ? "" : displayName;
        h.nameView.setText(name);
        // Listeners are replaced on each full bind, so a recycled row acts on the channel it now
        // shows.
        h.itemView.setOnClickListener(new ClickHandler(1, this, ch));
        // onItemLongClick is final, so either every row gets a long-click listener or none does.
        if (onItemLongClick != null) {
            h.itemView.setOnLongClickListener(new ItemLongClickListener(1, this, ch));
        }
        int lockVisibility = ch.isLocked() != 0 ? 0 : 8;
        h.lockIcon.setVisibility(lockVisibility);
        bindSelectionState(h, ch);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.item_channel, p, false);
        LinearLayout layout;
        if (view instanceof LinearLayout) {
            layout = (LinearLayout) view;
        } else {
            layout = null;
        }
        // the row holder needs a LinearLayout root, so wrap any other root view
        if (layout == null) {
            layout = new LinearLayout(p.getContext());
            layout.addView(view);
        }
        return new ChannelViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ChannelViewHolder h = (ChannelViewHolder) viewHolder;
        // A "select" payload restyles the selection only; an empty list or other payloads go to
        // super, which for RecyclerView.Adapter runs the full two-argument bind.
        if (!payloads.isEmpty() && payloads.contains("select")) {
            Object item = getItem(position);
            bindSelectionState(h, (LiveChannelEntity) item);
        } else {
            super.onBindViewHolder(h, position, payloads);
        }
    }
}
