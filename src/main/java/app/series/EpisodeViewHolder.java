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
        View thumbnailView = view.findViewById(2131427638);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View episodeLabelView = view.findViewById(2131427634);
        Intrinsics.checkNotNullExpressionValue(episodeLabelView, "findViewById(...)");
        this.episodeLabel = (TextView) episodeLabelView;
        View titleView = view.findViewById(2131427639);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View plotView = view.findViewById(2131427635);
        Intrinsics.checkNotNullExpressionValue(plotView, "findViewById(...)");
        this.plot = (TextView) plotView;
        View durationView = view.findViewById(2131427633);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(...)");
        this.duration = (TextView) durationView;
        View progressTrackView = view.findViewById(2131427637);
        Intrinsics.checkNotNullExpressionValue(progressTrackView, "findViewById(...)");
        this.progressTrack = progressTrackView;
        View progressFillView = view.findViewById(2131427636);
        Intrinsics.checkNotNullExpressionValue(progressFillView, "findViewById(...)");
        this.progressFill = progressFillView;
    }
}
