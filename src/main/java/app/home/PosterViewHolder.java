package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.q0_2;

import com.selvabex.saas.R;

public final class PosterViewHolder extends q0_2 {
    public final ImageView posterView;
    public final TextView titleView;
    public final View focusView;
    public PosterViewHolder(View itemView) {
        super(itemView);
        View poster = itemView.findViewById(R.id.iv_row_poster);
        n5.i_2.d(poster, "findViewById(...)");
        posterView = (ImageView) poster;
        View title = itemView.findViewById(R.id.tv_row_title);
        n5.i_2.d(title, "findViewById(...)");
        titleView = (TextView) title;
        View border = itemView.findViewById(R.id.focus_border);
        n5.i_2.d(border, "findViewById(...)");
        focusView = border;
        float cornerRadius = posterView.getResources().getDisplayMetrics().density * 8.0f;
        posterView.setOutlineProvider(new RoundedOutlineProvider(cornerRadius, 0));
        posterView.setClipToOutline(true);
        itemView.setOnFocusChangeListener(new FocusScaleListener(0));
    }
}
