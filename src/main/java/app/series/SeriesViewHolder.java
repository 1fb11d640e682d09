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
        View viewFindViewById = view.findViewById(2131428045);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.poster = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131428226);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.title = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131428051);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.rating = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131427920);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.details = (TextView) viewFindViewById4;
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
