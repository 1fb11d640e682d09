/*
 * Coroutine body that receives a set of favorite IDs and updates the favorite button on the series
 * episodes screen to show whether the current series is in that set. create stores the incoming
 * set in favoriteIds on a fresh instance bound to the same activity, and invoke runs that instance
 * at once. invokeSuspend then reads the set, finds the button and picks one of two icons. Nothing
 * here suspends, so each set is handled synchronously in the invoking call.
 */
package app.series;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object favoriteIds;
   public final SeriesEpisodesActivity activity;

   public FavoriteStateUpdater(SeriesEpisodesActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      FavoriteStateUpdater updater = new FavoriteStateUpdater(this.activity, completion);
      // The set is stored on the new instance, so each emission gets its own state and the
      // template object is left unchanged.
      updater.favoriteIds = value;
      return updater;
   }

   @Override
   public final Object invoke(Object ids, Object completion) {
      FavoriteStateUpdater updater = (FavoriteStateUpdater) this.create((Set) ids, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Set ids = (Set) this.favoriteIds;
      SeriesEpisodesActivity activity = this.activity;
      MaterialButton button = (MaterialButton) activity.findViewById(2131428107);
      String seriesId = activity.seriesId;
      // seriesId is a late-initialized property on the activity; reading it before it is set
      // throws instead of passing null to contains.
      if (seriesId == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seriesId");
         throw null;
      }

      ids.contains(seriesId);
      // If the set holds the ID, the icon in the first branch is used; otherwise the border
      // variant is used. A toggled favorite therefore changes the icon on the next set that
      // arrives.
      button.setIconResource(ids.contains(seriesId) ? 2131230993 : R.drawable.ic_favorite_border);
      return Unit.INSTANCE;
   }
}
