/*
 * Looks up a channel row's number, name, selectionBar, playingIndicator and lock icon once when the row is
 * created, so binding code can reuse them. Every lookup is checked, so a layout missing any of
 * these views fails here rather than later.
 */
package app.livetv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
   public final TextView nameView;
   public final View selectionBar;
   public final ImageView lockIcon;
   public final ImageView playingIndicator;
   public final TextView numberView;

   /**
    * The layout must be a LinearLayout that contains all five views.
    */
   public ChannelViewHolder(LinearLayout layout) {
      super(layout);
      View view = layout.findViewById(R.id.channelNumber);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.numberView = (TextView)view;
      view = layout.findViewById(R.id.channelName);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.nameView = (TextView)view;
      view = layout.findViewById(R.id.channelSelectionBar);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      // The bar is held as a plain View, so only View methods apply to it without a cast.
      this.selectionBar = view;
      view = layout.findViewById(R.id.channelPlaying);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.playingIndicator = (ImageView)view;
      view = layout.findViewById(R.id.channelLock);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.lockIcon = (ImageView)view;
   }
}
