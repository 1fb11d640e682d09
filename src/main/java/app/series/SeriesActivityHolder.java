/*
 * Tab listener that switches the episodes screen to the season stored in a tab's tag each time a
 * tab is selected; unselect and reselect events do nothing.
 */
package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesActivityHolder implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
   public final SeriesEpisodesActivity activity;

   public SeriesActivityHolder(SeriesEpisodesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
      // Tabs must be tagged with an Integer when they are created; any other tag type fails this
      // cast.
      activity.showSeason((Integer) tab.getTag());
   }

   @Override
   public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
   }

   @Override
   public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
   }
}
