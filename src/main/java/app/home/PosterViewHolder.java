/*
 * Caches a poster row's image, title and focus-border views and styles the item once when the
 * holder is created: the poster is clipped to rounded corners and the whole item scales up on
 * focus.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;
    public final View focusView;
    public PosterViewHolder(View itemView) {
        super(itemView);
        View poster = itemView.findViewById(R.id.iv_row_poster);
        // Each lookup throws right away if the layout lacks the id, instead of failing later
        // during binding.
        Intrinsics.checkNotNullExpressionValue(poster, "findViewById(...)");
        posterView = (ImageView) poster;
        View title = itemView.findViewById(R.id.tv_row_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        titleView = (TextView) title;
        View border = itemView.findViewById(R.id.focus_border);
        Intrinsics.checkNotNullExpressionValue(border, "findViewById(...)");
        focusView = border;
        // Converts 8 dp to pixels; at density 2.0 this gives a 16 px corner radius.
        float cornerRadius = posterView.getResources().getDisplayMetrics().density * 8.0f;
        posterView.setOutlineProvider(new RoundedOutlineProvider(cornerRadius, 0));
        // Without clipping, the outline would only shape shadows and the image would keep square
        // corners.
        posterView.setClipToOutline(true);
        // Case 0 of the focus listener enlarges the item to 1.08 and raises its elevation to 8.
        itemView.setOnFocusChangeListener(new FocusScaleListener(0));
    }
}
