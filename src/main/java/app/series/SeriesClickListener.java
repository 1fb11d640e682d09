/*
 * Click listener for the series episodes screen whose behaviour depends on kind: kind 0 closes the
 * activity, and any other kind toggles the current series in the favorites repository under the
 * type "series". Both paths read the activity's fields when the click happens, not when the
 * listener is built, so the listener can be attached before those fields are set.
 */
package app.series;

import android.view.View;

import app.watchhistory.FavoritesRepository;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesClickListener implements View.OnClickListener {
   public final int kind;
   public final SeriesEpisodesActivity activity;

   public SeriesClickListener(SeriesEpisodesActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      SeriesEpisodesActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            activity.finish();
            return;
         default:
            FavoritesRepository favorites = activity.favorites;
            // favorites and seriesId are late-initialized on the activity; a click before they are
            // set throws an uninitialized-property exception rather than a null pointer.
            if (favorites == null) {
               Intrinsics.throwUninitializedPropertyAccessException("favorites");
               throw null;
            }
            String seriesId = activity.seriesId;
            if (seriesId == null) {
               Intrinsics.throwUninitializedPropertyAccessException("seriesId");
               throw null;
            }
            favorites.toggle(favorites.seriesFavorites, seriesId, "series");
            return;
      }
   }
}
