/*
 * One callback class that serves five events of the category series screen, chosen by kind: 0 is a
 * search query, 1 a sort choice, 2 opening a series, 3 selecting a category, and any other kind
 * toggles a category favorite. Each branch casts its argument to the type its event delivers, so
 * an instance must be wired only to the event that matches its kind. Every branch either updates
 * the fragment's view model or starts an activity, and then returns Unit.
 */
package app.series;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import sidebar.SortOrder;
import app.watchhistory.FavoritesRepository;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SeriesScreenCallbacks implements Function1<Object, Object> {
   public final int kind;
   public final CategorySeriesFragment fragment;

   public SeriesScreenCallbacks(CategorySeriesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            String query = (String) value;
            Intrinsics.checkNotNullParameter(query, "q");
            CategorySeriesFragment fragment = this.fragment;
            MutableStateFlow searchText = fragment.getViewModel().searchText;
            // The same query is written to two state flows in the view model; setting a StateFlow
            // to a value equal to its current one emits nothing, so repeating a query does not
            // trigger collectors again.
            searchText.setValue(query);
            MutableStateFlow searchInput = fragment.getViewModel().searchInput;
            searchInput.setValue(query);
            return Unit.INSTANCE;
         }
         case 1: {
            SortOrder mode = (SortOrder) value;
            Intrinsics.checkNotNullParameter(mode, "mode");
            CategorySeriesViewModel viewModel = this.fragment.getViewModel();
            // Ordinal 0 gives DEFAULT, 1 gives AZ, 2 gives ZA and 3 gives RATING; any other
            // ordinal throws NoWhenBranchMatchedException.
            int ordinal = mode.ordinal();
            SortOrder order;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                     }
                     order = SortOrder.RATING;
                  } else {
                     order = SortOrder.ZA;
                  }
               } else {
                  order = SortOrder.AZ;
               }
            } else {
               order = SortOrder.DEFAULT;
            }

            MutableStateFlow sortOrder = viewModel.sortOrder;
            sortOrder.setValue(order);
            return Unit.INSTANCE;
         }
         case 2: {
            SeriesEntity series = (SeriesEntity) value;
            Intrinsics.checkNotNullParameter(series, "series");
            Fragment fragment = this.fragment;
            Context context = fragment.requireContext();
            // The series ID and title are sent to the new activity as intent extras under the keys
            // "series_id" and "title".
            fragment.startActivity(new Intent(context, SeriesEpisodesActivity.class).putExtra("series_id", series.getId())
                  .putExtra("title", series.getTitle()));
            return Unit.INSTANCE;
         }
         case 3: {
            String categoryId = (String) value;
            // Unlike the other branches, this one does not null-check the category ID, so a null
            // value is passed straight to selectCategory.
            this.fragment.getViewModel().selectCategory(categoryId);
            return Unit.INSTANCE;
         }
         default: {
            String id = (String) value;
            Intrinsics.checkNotNullParameter(id, "id");
            FavoritesRepository favorites = this.fragment.getViewModel().favorites;
            // Category favorites are toggled in their own collection under the type
            // "series_category", separate from series favorites, which use "series".
            favorites.toggle(favorites.seriesCategoryFavorites, id, "series_category");
            return Unit.INSTANCE;
         }
      }
   }
}
