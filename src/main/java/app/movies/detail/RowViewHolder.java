/*
 * Holds a row's child views, looked up once when the holder is created, together with the
 * last-click state that ClickHandler kind 0 reads and writes.
 */
package app.movies.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Uptime in milliseconds of the last ordinary click; set to 0 after a double click.
     */
    public long lastClickTime;
    /**
     * Holders are reused across rows, so this state belongs to the holder; a changed id stops a
     * stale click from pairing up.
     */
    public String lastClickedId;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final ImageView favoriteIcon;
    public final ImageView lockIcon;
    public final TextView countView;
    public final ImageView chevronView;

    public RowViewHolder(LinearLayout root) {
        super(root);
        // findViewById returns null when the layout lacks an id, and the cast lets a null field
        // through.
        View title = root.findViewById(R.id.row_title);
        titleView = (TextView) title;
        View icon = root.findViewById(R.id.row_icon);
        iconView = (ImageView) icon;
        View subtitle = root.findViewById(R.id.row_subtitle);
        subtitleView = (TextView) subtitle;
        View favorite = root.findViewById(R.id.row_favorite);
        favoriteIcon = (ImageView) favorite;
        View locked = root.findViewById(R.id.row_locked);
        lockIcon = (ImageView) locked;
        View count = root.findViewById(R.id.row_count);
        countView = (TextView) count;
        View chevron = root.findViewById(R.id.row_chevron);
        chevronView = (ImageView) chevron;
    }
}
