/*
 * Requests focus for the item at adapter position 0 when run; it is meant to be posted after an
 * adapter is set, so the first row is laid out by then. Every kind runs the same steps. If
 * position 0 has no bound view holder yet, nothing happens and focus stays where it was.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusFirstItem implements Runnable {
   public final int kind;
   public final RecyclerView recyclerView;

   /**
    * kind only selects a switch branch, and all branches do the same thing.
    */
   public FocusFirstItem(RecyclerView recyclerView, int kind) {
      this.kind = kind;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      RecyclerView.ViewHolder holder;
      switch(this.kind) {
      case 0:
         // Returns null when the row is not currently laid out.
         holder = this.recyclerView.findViewHolderForAdapterPosition(0);
         if(holder != null) {
            View itemView = holder.itemView;
            if(itemView != null) {
               itemView.requestFocus();
            }
         }
         return;
      case 1:
         holder = this.recyclerView.findViewHolderForAdapterPosition(0);
         if(holder != null) {
            View itemView = holder.itemView;
            if(itemView != null) {
               itemView.requestFocus();
            }
         }
         return;
      case 2:
         holder = this.recyclerView.findViewHolderForAdapterPosition(0);
         if(holder != null) {
            View itemView = holder.itemView;
            if(itemView != null) {
               itemView.requestFocus();
            }
         }
         return;
      default:
         holder = this.recyclerView.findViewHolderForAdapterPosition(0);
         if(holder != null) {
            View itemView = holder.itemView;
            if(itemView != null) {
               itemView.requestFocus();
            }
         }
         return;
      }
   }
}
