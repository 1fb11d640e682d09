package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesActivityHolder implements i3.c_2 {
   public final SeriesEpisodesActivity activity;

   public SeriesActivityHolder(SeriesEpisodesActivity activity) {
      this.activity = activity;
   }
}
