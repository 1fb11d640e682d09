/*
 * Looks up the EPG row's title and time text views once per inflated row, so EpgAdapter can rebind
 * them cheaply; a layout missing either view fails at construction instead of at bind time.
 */
package app.livetv;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class EpgItemViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final TextView timeView;

   public EpgItemViewHolder(View view) {
      super(view);
      View title = view.findViewById(R.id.epgTitle);
      Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
      this.titleView = (TextView)title;
      View time = view.findViewById(R.id.epgTime);
      Intrinsics.checkNotNullExpressionValue(time, "findViewById(...)");
      this.timeView = (TextView)time;
   }
}
