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
        View viewFindViewById = root.findViewById(R.id.row_title);
        titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = root.findViewById(R.id.row_icon);
        iconView = (ImageView) viewFindViewById2;
        View viewFindViewById3 = root.findViewById(R.id.row_subtitle);
        subtitleView = (TextView) viewFindViewById3;
        View viewFindViewById4 = root.findViewById(R.id.row_favorite);
        favoriteIcon = (ImageView) viewFindViewById4;
        View viewFindViewById5 = root.findViewById(R.id.row_locked);
        lockIcon = (ImageView) viewFindViewById5;
        View viewFindViewById6 = root.findViewById(R.id.row_count);
        countView = (TextView) viewFindViewById6;
        View viewFindViewById7 = root.findViewById(R.id.row_chevron);
        chevronView = (ImageView) viewFindViewById7;
    }
}
