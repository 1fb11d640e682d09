/*
 * Holds one series grid card. It looks up the poster, title, rating and details views once and
 * fails at construction if any of them is absent, then sets the card's shape and focus behaviour.
 */
package app.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.FocusScaleListener;
import app.home.RoundedOutlineProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {

    public final ImageView poster;

    public final TextView title;

    public final TextView rating;

    public final TextView details;

    public SeriesViewHolder(View view) {
        super(view);
        View posterView = view.findViewById(2131428045);
        Intrinsics.checkNotNullExpressionValue(posterView, "findViewById(...)");
        this.poster = (ImageView) posterView;
        View titleView = view.findViewById(2131428226);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View ratingView = view.findViewById(2131428051);
        Intrinsics.checkNotNullExpressionValue(ratingView, "findViewById(...)");
        this.rating = (TextView) ratingView;
        View detailsView = view.findViewById(2131427920);
        Intrinsics.checkNotNullExpressionValue(detailsView, "findViewById(...)");
        this.details = (TextView) detailsView;
        // Converts eight density-independent pixels to pixels, so at density 2.0 the corner radius
        // is 16px.
        float radius = view.getResources().getDisplayMetrics().density * 8.0F;
        view.setOutlineProvider(new RoundedOutlineProvider(radius, 2));
        // Clipping to the outline makes the poster and other children follow the rounded corners
        // instead of drawing square over them.
        view.setClipToOutline(true);
        view.setOnFocusChangeListener(new FocusScaleListener(2));
    }
}
