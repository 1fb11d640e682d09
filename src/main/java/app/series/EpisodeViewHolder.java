/*
 * Holds the views of one episode row, looked up once at construction so binding never searches the
 * view tree; a layout missing any of the seven ids fails here on a null check.
 */
package app.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final TextView episodeLabel;

    public final TextView title;

    public final TextView plot;

    /**
     * Plain View whose parent's width sets the full bar length for ItemWidthUpdater.
     */
    public final View progressTrack;

    /**
     * Plain View that ItemWidthUpdater resizes to the stored fraction of that width.
     */
    public final View progressFill;

    public final TextView duration;

    public EpisodeViewHolder(View view) {
        super(view);
        // The casts require the ids to point to an ImageView, TextViews and Views as declared, or
        // a ClassCastException follows.
        View viewFindViewById = view.findViewById(2131427638);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.thumbnail = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131427634);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.episodeLabel = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131427639);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.title = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131427635);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.plot = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131427633);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.duration = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(2131427637);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.progressTrack = viewFindViewById6;
        View viewFindViewById7 = view.findViewById(2131427636);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.progressFill = viewFindViewById7;
    }
}
