package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesActivityHolder implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
   public final SeriesEpisodesActivity activity;

   public SeriesActivityHolder(SeriesEpisodesActivity activity) {
      this.activity = activity;
   }
}
