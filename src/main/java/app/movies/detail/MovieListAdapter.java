/*
 * Binds MovieEntity items into poster cards showing a title, an optional rating, a meta line built
 * from year and first genre, and a Glide-loaded poster. Item ids are stable and come from the hash
 * of each movie's id string. Clicks go to a ClickHandler. When a KeyNavigator is supplied, every
 * card is made focusable, and its key events go to a KeyHandler holding the navigator and a
 * HolderFocusAction for that holder.
 */
package app.movies.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.focus.HolderFocusAction;
import app.livetv.ClickHandler;
import app.livetv.EpgDiffCallback;
import app.livetv.KeyHandler;
import app.focus.GridNavState;
import com.selvabex.saas.R;
import com.selvabex.saas.data.db.entities.MovieEntity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Adapter for the movie poster grid.
 */
public final class MovieListAdapter extends androidx.recyclerview.widget.ListAdapter {

    public final MovieSelectionHandler onMovieSelected;
    public final GridNavState onKeyNavigate;

    public MovieListAdapter(MovieSelectionHandler onMovieSelected, GridNavState onKeyNavigate) {
        super(DIFF_CALLBACK);
        this.onMovieSelected = onMovieSelected;
        this.onKeyNavigate = onKeyNavigate;
        // Stable ids let RecyclerView keep focus and change animations tied to a movie across list
        // updates. They are set in the constructor, before any observer can be registered.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        // Two different ids with the same String.hashCode get the same item id.
        return ((MovieEntity) getItem(position)).getId().hashCode();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        MovieEntity movie = (MovieEntity) getItem(position);

        String safeTitle = movie.getDisplayName();
        // A null display name shows as an empty title rather than leaving an earlier row's text in
        // a recycled view.
        if (safeTitle == null) safeTitle = "";
        holder.titleView.setText(safeTitle);

        // Rating is shown unless it is blank, "N/A" or "0".
        String r = movie.getRating();
        // Only the exact strings "N/A" and "0" are rejected, so "0.0" is still shown.
        if (r != null && !StringsKt.isBlank(r) && !r.equals("N/A") && !r.equals("0")) {
            holder.ratingView.setVisibility(View.VISIBLE);
            holder.ratingView.setText(r);
        } else {
            holder.ratingView.setVisibility(View.GONE);
        }

        // Meta line: year · first genre.
        String year = movie.getYear();
        if (year == null || StringsKt.isBlank(year)) year = null;
        String firstGenre = movie.getGenre();
        if (firstGenre != null) {
            firstGenre = (String) CollectionsKt.firstOrNull(StringsKt.split(firstGenre, new String[]{",", "/"}, false, 0));
            if (firstGenre != null) {
                firstGenre = StringsKt.trim(firstGenre).toString();
                if (firstGenre != null && StringsKt.isBlank(firstGenre)) firstGenre = null;
            }
        }

        String[] arr = {year, firstGenre};
        List<String> items = ArraysKt.filterNotNull(arr);
        String separator = "  \u00b7  ";
        String meta = CollectionsKt.joinToString(
                items,
                separator, "", "", -1, "...", null
        );
        // An empty joined string hides the meta view instead of leaving a blank line.
        holder.metaView.setVisibility(meta.length() > 0 ? View.VISIBLE : View.GONE);
        holder.metaView.setText(meta);

        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.poster.getContext())
                .load(movie.getStreamIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .centerCrop())
                .placeholder(android.R.color.darker_gray))
                .into(holder.poster);

        holder.itemView.setOnClickListener(new ClickHandler(3, this, movie));

        // onKeyNavigate is final, so either every card gets the key listener or none does.
        GridNavState keyNavigate = onKeyNavigate;
        if (keyNavigate != null) {
            View v = holder.itemView;
            HolderFocusAction focusAction = new HolderFocusAction(holder, 1);
            v.setFocusable(true);
            // Cards are focusable only outside touch mode, so D-pad navigation can land on them
            // while a tap clicks without first taking focus.
            v.setFocusableInTouchMode(false);
            v.setOnKeyListener(new KeyHandler(2, keyNavigate, focusAction));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vod_card, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public final void onViewRecycled(ViewHolder viewHolder) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        com.bumptech.glide.Glide.with(holder.poster.getContext()).clear(holder.poster);
        super.onViewRecycled(holder);
    }

    public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(3);
}
