/*
 * Attaches key listeners to the first row of the channel or category list so that D-pad Up from
 * that row reaches the panel header's search field. Case 0 and the default only post case 1 or
 * case 2 onto the matching list view. Cases 1 and 2 do the work, and return quietly when the
 * header, the list or the first row is missing.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

public final class SidebarFocusRunnable implements Runnable {
  public final int kind;
  public final LiveTvFragment fragment;

  public SidebarFocusRunnable(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          LiveTvFragment liveTvFragment = this.fragment;
          View view = liveTvFragment.channelsRecycler;
          if (view != null) {
            // Posting defers case 1 to the view's message queue instead of running it now.
            view.post(new SidebarFocusRunnable(liveTvFragment, 1));
          }
          return;
        }
      case 1:
        {
          LiveTvFragment liveTvFragment2 = this.fragment;
          SidebarPanelHeader sidebarPanelHeader = liveTvFragment2.channelHeader;
          if (sidebarPanelHeader != null) {
            RecyclerView recyclerView = liveTvFragment2.channelsRecycler;
            if (recyclerView != null) {
              // When H(0) yields no holder, no listener is attached and nothing retries.
              RecyclerView.ViewHolder firstRow = recyclerView.findViewHolderForAdapterPosition(0);
              if (firstRow != null) {
                View itemView = firstRow.itemView;
                if (itemView != null) {
                  // Each call replaces the row's previous key listener, since a view keeps only
                  // one.
                  itemView.setOnKeyListener(new SidebarKeyListener(sidebarPanelHeader, 0));
                }
              }
            }
          }
          return;
        }
      case 2:
        {
          LiveTvFragment liveTvFragment3 = this.fragment;
          SidebarPanelHeader sidebarPanelHeader2 = liveTvFragment3.categoryHeader;
          if (sidebarPanelHeader2 != null) {
            RecyclerView recyclerView2 = liveTvFragment3.categoriesRecycler;
            if (recyclerView2 != null) {
              RecyclerView.ViewHolder firstRow2 = recyclerView2.findViewHolderForAdapterPosition(0);
              if (firstRow2 != null) {
                View itemView2 = firstRow2.itemView;
                if (itemView2 != null) {
                  itemView2.setOnKeyListener(new SidebarKeyListener(sidebarPanelHeader2, 1));
                }
              }
            }
          }
          return;
        }
      default:
        {
          LiveTvFragment liveTvFragment4 = this.fragment;
          View view4 = liveTvFragment4.categoriesRecycler;
          if (view4 != null) {
            // Same deferral as case 0, here for the category list and case 2.
            view4.post(new SidebarFocusRunnable(liveTvFragment4, 2));
          }
          return;
        }
    }
  }
}
