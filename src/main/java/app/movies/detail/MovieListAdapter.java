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

import java.util.List;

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
        if (r != null && !u5.f_2.i0(r) && !r.equals("N/A") && !r.equals("0")) {
            holder.ratingView.setVisibility(View.VISIBLE);
            holder.ratingView.setText(r);
        } else {
            holder.ratingView.setVisibility(View.GONE);
        }

        // Meta line: year · first genre.
        String year = movie.getYear();
        if (year == null || u5.f_2.i0(year)) year = null;
        String firstGenre = movie.getGenre();
        if (firstGenre != null) {
            firstGenre = (String) a5.j.c0(u5.f_2.t0(firstGenre, new String[]{",", "/"}));
            if (firstGenre != null) {
                firstGenre = u5.f_2.z0(firstGenre).toString();
                if (firstGenre != null && u5.f_2.i0(firstGenre)) firstGenre = null;
            }
        }

        String[] arr = {year, firstGenre};
        List<String> items = a5.i_2.P(arr);
        String separator = "  \u00b7  ";
        String meta = a5.j.g0(
                items,
                separator, null, null, null
                , 62
        );
        // An empty joined string hides the meta view instead of leaving a blank line.
        holder.metaView.setVisibility(meta.length() > 0 ? View.VISIBLE : View.GONE);
        holder.metaView.setText(meta);

        ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.c(holder.poster.getContext())
                .n(movie.getStreamIcon())
                .g(u1.k.b))
                .b())
                .m(android.R.color.darker_gray))
                .C(holder.poster);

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
        com.bumptech.glide.c_2.c(holder.poster.getContext()).f(new com.bumptech.glide.m_2(holder.poster));
        super.onViewRecycled(holder);
    }

    public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(3);
}
