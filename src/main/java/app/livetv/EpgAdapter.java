/*
 * Shows EPG entries as rows with a decoded title and a start–stop time, diffed through
 * EpgDiffCallback kind 0. Each bind attaches a ClickHandler and a KeyHandler that both pass the
 * bound entry to onItemClick, so a tap and a center or Enter key act the same.
 */
package app.livetv;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.ClickCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class EpgAdapter extends ListAdapter {
   public static final EpgDiffCallback DIFF_CALLBACK = new EpgDiffCallback(0);
   public final ClickCallback onItemClick;
   /**
    * Formats 24-hour hours and minutes in the default locale and the device time zone.
    */
   public final SimpleDateFormat timeFormat;

   public EpgAdapter(ClickCallback onItemClick) {
      super(DIFF_CALLBACK);
      this.onItemClick = onItemClick;
      this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EpgItemViewHolder h = (EpgItemViewHolder)holder;
      Intrinsics.checkNotNullParameter(h, "h");
      XtreamEpgEntryDto entry = (XtreamEpgEntryDto)getItem(position);
      String title = entry.getTitle();
      String titleText;
      // titles arrive Base64-encoded; show the raw value if decoding fails
      if(title != null && title.length() != 0) {
         String decoded;
         try {
            // Flag 0 selects the default Base64 alphabet; invalid input throws and lands in the
            // catch below.
            byte[] bytes = Base64.decode(title, 0);
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
            decoded = new String(bytes, Charsets.UTF_8);
         } catch (Throwable e) {
            decoded = title;
         }
         titleText = decoded;
      } else {
         // A null or empty title shows as an empty line.
         titleText = "";
      }
      h.titleView.setText(titleText);

      Long startTimestamp = entry.getStartTimestamp();
      DateFormat format = this.timeFormat;
      String stopText = null;
      String startText;
      if(startTimestamp != null) {
         // Timestamps are in seconds, so they are scaled to milliseconds for Date.
         startText = format.format(new Date(startTimestamp.longValue() * 1000L));
      } else {
         startText = null;
      }
      if(startText == null) {
         startText = "";
      }
      Long stopTimestamp = entry.getStopTimestamp();
      if(stopTimestamp != null) {
         stopText = format.format(new Date(stopTimestamp.longValue() * 1000L));
      }
      // Either side is left blank when its timestamp is missing, e.g. an entry with only a start
      // gives "18:30 – ".
      h.timeView.setText(startText + " \u2013 " + (stopText != null ? stopText : ""));
      // Listeners are replaced on every bind, so a recycled row always reports the entry it now
      // shows.
      h.itemView.setOnClickListener(new ClickHandler(0, this, entry));
      h.itemView.setOnKeyListener(new KeyHandler(0, this, entry));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
      Intrinsics.checkNotNullParameter(p, "p");
      View view = LayoutInflater.from(p.getContext()).inflate(R.layout.item_epg, p, false);
      Intrinsics.checkNotNull(view);
      return new EpgItemViewHolder(view);
   }
}
