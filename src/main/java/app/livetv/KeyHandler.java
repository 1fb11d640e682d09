/*
 * Handles D-pad keys for three kinds of views, chosen by kind. Kind 0 turns center or Enter on an
 * EPG row into the adapter's item click. Kind 1 moves focus up and down a track list, calling
 * onTopEdge above the first row and onBottomEdge below the last. Other kinds move focus around a
 * grid using GridNavState, throttle held keys and hand edge moves to its callbacks. Returning true
 * consumes the key; false lets the system's own focus search run.
 */
package app.livetv;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import app.focus.GridNavState;
import app.movies.detail.RowViewHolder;
import app.movies.detail.TrackListAdapter;
import app.ui.PositionFocusRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KeyHandler implements View.OnKeyListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public KeyHandler(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      switch(this.kind) {
      case 0: {
         boolean handled;
         // Only the key-down of center (23) or Enter (66) is consumed; the key-up still passes
         // through.
         if(event.getAction() == 0 && (keyCode == 23 || keyCode == 66)) {
            ((EpgAdapter)this.target).onItemClick.invoke((XtreamEpgEntryDto)this.argument);
            handled = true;
         } else {
            handled = false;
         }

         return handled;
      }
      case 1: {
         int action = event.getAction();
         boolean handled = false;
         // Only key-down is handled; key-up and other actions return false.
         if(action == 0) {
            RecyclerView.ViewHolder holder = (RowViewHolder)this.target;
            TrackListAdapter adapter = (TrackListAdapter)this.argument;
            if(keyCode != 19) {
               if(keyCode != 20) {
                  return handled;
               }
               int position = holder.getBindingAdapterPosition();
               // -1 means the holder is not bound to a position, so the key is left alone.
               if(position == -1) {
                  return handled;
               }
               if(position < adapter.getItemCount() - 1) {
                  int next = position + 1;
                  RecyclerView recyclerView = adapter.recyclerView;
                  // With no recyclerView set, the key is still consumed but focus does not move.
                  if(recyclerView != null) {
                     RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(next);
                     if(nextHolder != null) {
                        nextHolder.itemView.requestFocus();
                     } else {
                        // The next row is not laid out yet, so the list scrolls to it first and
                        // posts a PositionFocusRunnable for that position to run afterwards.
                        recyclerView.scrollToPosition(next);
                        recyclerView.post(new PositionFocusRunnable(recyclerView, next, 3));
                     }
                  }
               } else {
                  Function0 onBottomEdge = adapter.onBottomEdge;
                  if(onBottomEdge != null) {
                     onBottomEdge.invoke();
                  }
                  // At the last row with no retry callback the key is not consumed, so default
                  // focus search decides.
                  if(onBottomEdge == null) {
                     return handled;
                  }
               }
            } else {
               int position = holder.getBindingAdapterPosition();
               if(position == -1) {
                  return handled;
               }
               if(position > 0) {
                  int previous = position - 1;
                  RecyclerView recyclerView = adapter.recyclerView;
                  if(recyclerView != null) {
                     RecyclerView.ViewHolder previousHolder = recyclerView.findViewHolderForAdapterPosition(previous);
                     if(previousHolder != null) {
                        previousHolder.itemView.requestFocus();
                     } else {
                        recyclerView.scrollToPosition(previous);
                        recyclerView.post(new PositionFocusRunnable(recyclerView, previous, 3));
                     }
                  }
               } else {
                  Function0 onTopEdge = adapter.onTopEdge;
                  if(onTopEdge != null) {
                     onTopEdge.invoke();
                  }
                  // At the first row with no play callback the key passes on in the same way.
                  if(adapter.onTopEdge == null) {
                     return handled;
                  }
               }
            }
            handled = true;
         }
         return handled;
      }
      default: {
         int action = event.getAction();
         boolean handled = false;
         if(action == 0) {
            GridNavState state = (GridNavState)this.target;
            moved: {
               // throttle repeated moves while a direction key is held down
               if(keyCode != 23 && keyCode != 66) {
                  long now = SystemClock.uptimeMillis();
                  // A repeat within 140 ms of the last move is consumed without moving: repeats 50
                  // ms apart move at 0, 150 and 300 ms, which is about every third event. A fresh
                  // press always moves and resets lastMoveTime.
                  if(event.getRepeatCount() > 0 && now - state.lastMoveTime < 140L) {
                     break moved;
                  }
                  state.lastMoveTime = now;
               }
               // The argument supplies the currently focused position; -1 means none, so the key
               // is not consumed. Center and Enter also get here, reach the switch's default and
               // return false.
               int position = ((Number)((Function0)this.argument).invoke()).intValue();
               if(position == -1) {
                  return handled;
               }
               RecyclerView grid = (RecyclerView)state.grid;
               RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
               GridLayoutManager gridManager;
               if(layoutManager instanceof GridLayoutManager) {
                  gridManager = (GridLayoutManager)layoutManager;
               } else {
                  gridManager = null;
               }
               int spanCount;
               if(gridManager != null) {
                  spanCount = gridManager.getSpanCount();
               } else {
                  spanCount = 1;
               }
               // A layout that is not a grid counts as one span. With 4 spans, position 9 is in
               // column 1: up goes to 5, down to 13 if the adapter has more than 13 items, left to
               // 8 and right to 10.
               int column = position % spanCount;
               RecyclerView list = (RecyclerView)state.grid;
               int targetPosition;
               switch(keyCode) {
               case 19:
                  targetPosition = position - spanCount;
                  if(targetPosition >= 0) {
                     break;
                  }
                  // Up from the top row is not consumed.
                  return handled;
               case 20: {
                  targetPosition = position + spanCount;
                  RecyclerView.Adapter adapter = list.getAdapter();
                  if(targetPosition < (adapter != null ? adapter.getItemCount() : 0)) {
                     break;
                  }
                  // Down past the last item lets onBottomEdge decide, and its answer becomes the
                  // return value.
                  return (Boolean)((Function0)state.onBottomEdge).invoke();
               }
               case 21:
                  if(column > 0) {
                     targetPosition = position - 1;
                     break;
                  }
                  // Left from the first column is likewise delegated to onLeftEdge.
                  return (Boolean)((Function0)state.onLeftEdge).invoke();
               case 22:
                  if(column < spanCount - 1) {
                     targetPosition = position + 1;
                     RecyclerView.Adapter adapter = list.getAdapter();
                     if(targetPosition < (adapter != null ? adapter.getItemCount() : 0)) {
                        break;
                     }
                  }
                  // Right from the last column, or onto a missing item, is consumed without
                  // moving, so focus cannot leave the grid that way.
                  break moved;
               default:
                  return handled;
               }

               RecyclerView.ViewHolder targetHolder = grid.findViewHolderForAdapterPosition(targetPosition);
               if(targetHolder != null) {
                  targetHolder.itemView.requestFocus();
                  View itemView = targetHolder.itemView;
                  Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                  Rect rect = new Rect(0, 0, itemView.getWidth(), itemView.getHeight());
                  // Converts the item's bounds to grid coordinates so they can be compared with
                  // the grid's padding.
                  grid.offsetDescendantRectToMyCoords(itemView, rect);
                  int height = grid.getHeight();
                  int paddingTop = grid.getPaddingTop();
                  int visibleBottom = height - grid.getPaddingBottom();
                  int top = rect.top;
                  // keep the focused item inside the padded area
                  if(top < paddingTop) {
                     // With paddingTop 24 and top 10, the grid scrolls by -14, bringing the item
                     // just inside the top edge.
                     grid.smoothScrollBy(0, top - paddingTop);
                  } else {
                     int bottom = rect.bottom;
                     if(bottom > visibleBottom) {
                        grid.smoothScrollBy(0, bottom - visibleBottom);
                     }
                  }
               } else {
                  grid.scrollToPosition(targetPosition);
                  // An off-screen target is scrolled into view first and focused later by the
                  // posted PositionFocusRunnable.
                  grid.post(new PositionFocusRunnable(state, targetPosition, 5));
               }
            }
            handled = true;
         }
         return handled;
      }
      }
   }
}
