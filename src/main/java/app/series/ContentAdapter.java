/*
 * Adapter with two fixed modes chosen by the constructor: mode 0 binds XtreamEpisodeDto rows into
 * EpisodeViewHolder, and mode 1 binds SeriesEntity cards into SeriesViewHolder. The mode selects
 * the diff callback given to the superclass, the holder layout, the bind path and what the shared
 * extra field holds. Each bind fills the text views, hides empty parts, starts a Glide image load
 * and sets a ClickHandler bound to the item. Series cards also get a key listener built from the
 * edge focus handler.
 */
package app.series;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.core.ClickCallback;
import app.focus.GridNavState;
import app.focus.HolderFocusAction;
import app.livetv.ClickHandler;
import app.livetv.EpgDiffCallback;
import app.livetv.KeyHandler;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeInfo;
import com.selvabex.saas.data.db.entities.SeriesEntity;

import java.util.Arrays;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContentAdapter extends androidx.recyclerview.widget.ListAdapter {

    /**
     * Used by the episode constructor; SERIES_DIFF is used by the series constructor.
     */
    public static final EpgDiffCallback EPISODE_DIFF = new EpgDiffCallback(5);

    public static final EpgDiffCallback SERIES_DIFF = new EpgDiffCallback(6);

    // Episode progress map in mode 0, focus handler in mode 1
    public Object extra;

    /**
     * Holds an EpisodeSelectListener in mode 0 and a SeriesScreenCallbacks in mode 1.
     */
    public final Function1 callback;

    // 0 binds episodes, 1 binds series
    public final int mode;

    /**
     * Episode mode: progress starts as an empty mapping, so every episode reads 0 until extra is
     * replaced by a map from episode id to a Float fraction.
     */
    public ContentAdapter(ClickCallback listener) {
        super(EPISODE_DIFF);
        this.mode = 0;
        this.callback = listener;
        setHasStableIds(true);
        this.extra = MapsKt.emptyMap();
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids come from the hash of the item's id, so the same item keeps its id across
        // list updates.
        switch (this.mode) {
            case 0:
                return ((XtreamEpisodeDto) getItem(position)).getId().hashCode();
            default:
                return ((SeriesEntity) getItem(position)).getId().hashCode();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int detailsVisibility = 0;
        switch (this.mode) {
            case 0:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "h");
                Object[] labelArgs = new Object[2];
                XtreamEpisodeDto xtreamEpisodeDto = (XtreamEpisodeDto) getItem(position);
                labelArgs[0] = xtreamEpisodeDto.getSeason();
                labelArgs[1] = xtreamEpisodeDto.getEpisodeNum();
                // Zero-pads both numbers, so season 1, episode 7 gives "S01 · E07".
                String label = String.format("S%02d · E%02d", Arrays.copyOf(labelArgs, 2));
                episodeViewHolder.episodeLabel.setText(label);
                String title = xtreamEpisodeDto.getTitle();
                TextView titleView = episodeViewHolder.title;
                titleView.setText(title);
                XtreamEpisodeInfo info = xtreamEpisodeDto.getInfo();
                // A null info, a null plot or a blank plot all hide the view and clear its text,
                // so a recycled row never shows an older plot.
                String plot = info != null ? info.getPlot() : null;
                if (plot == null || StringsKt.isBlank(plot)) {
                    plot = null;
                }
                episodeViewHolder.plot.setVisibility(plot != null ? 0 : 8);
                TextView plotView = episodeViewHolder.plot;
                plotView.setText(plot);
                XtreamEpisodeInfo info2 = xtreamEpisodeDto.getInfo();
                // Duration follows the same rule as plot.
                String duration = info2 != null ? info2.getDuration() : null;
                if (duration == null || StringsKt.isBlank(duration)) {
                    duration = null;
                }
                TextView durationView = episodeViewHolder.duration;
                durationView.setVisibility(duration != null ? 0 : 8);
                durationView.setText(duration);
                Object extra = this.extra;
                // Unchecked cast: in this mode extra must be a Map keyed by episode id, and an
                // episode with no entry reads 0.
                Map map = (Map) extra;
                String id = xtreamEpisodeDto.getId();
                Float storedProgress = (Float) map.get(id);
                float progress = storedProgress != null ? storedProgress.floatValue() : 0.0F;
                // Strict bounds: 0.5 shows the bar while 0.01 and 0.99 hide it, so episodes that
                // are barely started or nearly finished show no bar.
                boolean showProgress = progress > 0.02f && progress < 0.98f;
                View track = episodeViewHolder.progressTrack;
                track.setVisibility(showProgress ? 0 : 8);
                View fill = episodeViewHolder.progressFill;
                fill.setVisibility(showProgress ? 0 : 8);
                if (showProgress) {
                    // Posted so the width is read after layout; ItemWidthUpdater then resizes the
                    // fill.
                    fill.post(new ItemWidthUpdater(episodeViewHolder, progress));
                }
                ImageView imageView = episodeViewHolder.thumbnail;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
                XtreamEpisodeInfo info3 = xtreamEpisodeDto.getInfo();
                // A null info gives a null image source for the request.
                String movieImage = info3 != null ? info3.getMovieImage() : null;
                com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(movieImage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(android.R.color.darker_gray);
                request.into(imageView);
                episodeViewHolder.itemView.setOnClickListener(new ClickHandler(4, this, xtreamEpisodeDto));
                return;
            default:
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
                Intrinsics.checkNotNullParameter(seriesViewHolder, "h");
                SeriesEntity seriesEntity = (SeriesEntity) getItem(position);
                Intrinsics.checkNotNull(seriesEntity);
                String title2 = seriesEntity.getTitle();
                // A null title shows as empty text.
                String shownTitle = title2 == null ? "" : title2;
                seriesViewHolder.title.setText(shownTitle);
                String rating = seriesEntity.getRating();
                // Ratings that are null, blank, "N/A" or "0" hide the view; the text is written
                // only when the view is shown, so a hidden view keeps whatever text it had.
                if (rating == null || StringsKt.isBlank(rating) || rating.equals("N/A") || rating.equals("0")) {
                    rating = null;
                }
                TextView ratingView = seriesViewHolder.rating;
                ratingView.setVisibility(rating != null ? 0 : 8);
                if (rating != null) {
                    ratingView.setText(rating);
                }
                String releaseDate = seriesEntity.getReleaseDate();
                String year = null;
                if (releaseDate != null) {
                    // The year is the first four characters only when all four are digits:
                    // "2019-05-01" gives 2019, while "TBA" gives a three-character prefix and no
                    // year.
                    String yearPrefix = StringsKt.take(releaseDate, 4);
                    if (yearPrefix.length() == 4) {
                        boolean allDigits = true;
                        for (int index = 0; index < yearPrefix.length(); index++) {
                            if (!Character.isDigit(yearPrefix.charAt(index))) {
                                allDigits = false;
                                break;
                            }
                        }
                        if (allDigits) {
                            year = yearPrefix;
                        }
                    }
                }
                String genreLabel = null;
                String genre = seriesEntity.getGenre();
                if (genre != null) {
                    // Keeps the first piece after splitting on a comma or slash, trimmed, so
                    // "Drama / Crime" gives "Drama"; a blank first piece gives no genre.
                    String firstGenre = (String) CollectionsKt.firstOrNull(StringsKt.split(genre, new String[]{",", "/"}, false, 0));
                    if (firstGenre != null) {
                        String trimmed = StringsKt.trim(firstGenre).toString();
                        if (trimmed != null && !StringsKt.isBlank(trimmed)) {
                            genreLabel = trimmed;
                        }
                    }
                }
                // Joins whichever of year and genre exist: both give "2019  ·  Drama", one gives
                // that value alone, and none gives an empty string, which hides the view.
                String detailsText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{year, genreLabel}), "  ·  ", "", "", -1, "...", null);
                if (detailsText.length() <= 0) {
                    detailsVisibility = 8;
                }
                TextView detailsView = seriesViewHolder.details;
                detailsView.setVisibility(detailsVisibility);
                detailsView.setText(detailsText);
                ImageView imageView2 = seriesViewHolder.poster;
                com.bumptech.glide.RequestBuilder<Drawable> posterRequest = com.bumptech.glide.Glide.with(imageView2.getContext()).load(seriesEntity.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(android.R.color.darker_gray);
                posterRequest.into(imageView2);
                seriesViewHolder.itemView.setOnClickListener(new ClickHandler(5, this, seriesEntity));
                // In this mode extra holds the constructor's handler; when it is null the card
                // gets no key listener.
                GridNavState edgeFocusHandler = (GridNavState) this.extra;
                if (edgeFocusHandler == null) {
                    return;
                }
                View itemView = seriesViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                HolderFocusAction holderAction = new HolderFocusAction(seriesViewHolder, 2);
                // Focusable for key navigation but not in touch mode, so a touch does not focus
                // the card first.
                itemView.setFocusable(true);
                itemView.setFocusableInTouchMode(false);
                itemView.setOnKeyListener(new KeyHandler(2, edgeFocusHandler, holderAction));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; the mode alone picks the layout and holder type, which the casts in
        // onBindViewHolder and onViewRecycled rely on.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "p");
                // Inflated against the parent without attaching, because RecyclerView adds the
                // view itself.
                View episodeRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131624009, viewGroup, false);
                Intrinsics.checkNotNull(episodeRow);
                return new EpisodeViewHolder(episodeRow);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "p");
                View seriesCard = LayoutInflater.from(viewGroup.getContext()).inflate(2131624012, viewGroup, false);
                Intrinsics.checkNotNull(seriesCard);
                return new SeriesViewHolder(seriesCard);
        }
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        // Each branch passes the holder's image view to the Glide manager for that view's context
        // before super runs, while the holder still owns the view.
        switch (this.mode) {
            case 0:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "h");
                ImageView imageView = episodeViewHolder.thumbnail;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
                requestManager.getClass();
                requestManager.clear(imageView);
                super.onViewRecycled(episodeViewHolder);
                return;
            default:
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
                Intrinsics.checkNotNullParameter(seriesViewHolder, "h");
                ImageView imageView2 = seriesViewHolder.poster;
                com.bumptech.glide.RequestManager requestManager2 = com.bumptech.glide.Glide.with(imageView2.getContext());
                requestManager2.getClass();
                requestManager2.clear(imageView2);
                super.onViewRecycled(seriesViewHolder);
                return;
        }
    }

    /**
     * Series mode: extra holds the edge focus handler, which onBindViewHolder attaches to each
     * card's key listener; a null handler leaves cards without one.
     */
    public ContentAdapter(SeriesScreenCallbacks seriesCallback, GridNavState edgeFocusHandler) {
        super(SERIES_DIFF);
        this.mode = 1;
        this.callback = seriesCallback;
        this.extra = edgeFocusHandler;
        setHasStableIds(true);
    }
}
