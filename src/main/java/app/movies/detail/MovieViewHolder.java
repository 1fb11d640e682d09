/*
 * Looks up the card's four views once at construction so binds can reuse them. It also clips the
 * card to a rounded outline and attaches a FocusScaleListener for focus changes.
 */
package app.movies.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.FocusScaleListener;
import app.home.RoundedOutlineProvider;
import com.selvabex.saas.R;

/**
 * Grid card for a movie: poster, title, rating and a meta line.
 */
public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final ImageView poster;
    public final TextView titleView;
    public final TextView ratingView;
    public final TextView metaView;

    public MovieViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item_poster);
        this.poster = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_title);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.item_rating);
        this.ratingView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.item_meta);
        this.metaView = (TextView) findViewById4;
        // Converts 8 dp to pixels for the corner radius; at density 2.0 this gives 16 px.
        float f = itemView.getResources().getDisplayMetrics().density * 8.0f;
        itemView.setOutlineProvider(new RoundedOutlineProvider(f, 1));
        itemView.setClipToOutline(true);
        itemView.setOnFocusChangeListener(new FocusScaleListener(1));
    }
}
