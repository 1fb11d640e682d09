/*
 * Coroutine body that builds a map from episode ID to watched fraction using the activity's watch
 * history. It takes the current snapshot of the history state, keeps entries whose origin is
 * "series_episode" and whose duration is positive, and maps each entity ID to position divided by
 * duration, clamped to [0, 1]. Nothing here suspends, so invoke returns the finished map directly.
 */
package app.series;

import app.watchhistory.WatchHistoryRepository;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WatchProgressLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SeriesEpisodesActivity activity;

   public WatchProgressLoader(SeriesEpisodesActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new WatchProgressLoader(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WatchProgressLoader) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      WatchHistoryRepository history = this.activity.history;
      if (history == null) {
         Intrinsics.throwUninitializedPropertyAccessException("history");
         throw null;
      }

      // This reads a single snapshot of the state flow; later changes to the history only show up
      // if the loader runs again.
      Iterable entries = (Iterable) history.state.getValue();
      ArrayList episodeEntries = new ArrayList();
      for (Object entry : entries) {
         if (Intrinsics.areEqual(((WatchHistoryEntity) entry).getOrigin(), "series_episode")) {
            episodeEntries.add(entry);
         }
      }

      ArrayList timedEntries = new ArrayList();
      for (Object entry : episodeEntries) {
         // Entries with zero or negative duration are dropped here, so the division below never
         // divides by zero.
         if (((WatchHistoryEntity) entry).getDurationMs() > 0L) {
            timedEntries.add(entry);
         }
      }

      // mapCapacity turns the filtered count into a capacity that holds that many entries without
      // rehashing, with a floor of 16.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(timedEntries, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      Map progress = new LinkedHashMap(capacity);
      for (Object entry : timedEntries) {
         WatchHistoryEntity entity = (WatchHistoryEntity) entry;
         String entityId = entity.getEntityId();
         // A position of 30000 ms out of 120000 ms gives 0.25; a position past the end, such as
         // 130000 ms, gives about 1.08, which is clamped to 1.0.
         float fraction = (float) entity.getPositionMs() / entity.getDurationMs();
         // clamp the watched fraction to [0, 1]
         if (fraction < 0.0F) {
            fraction = 0.0F;
         } else if (fraction > 1.0F) {
            fraction = 1.0F;
         }

         // When an entity ID appears more than once, the later entry overwrites the earlier value,
         // while LinkedHashMap keeps the key at its first insertion position.
         progress.put(entityId, Float.valueOf(fraction));
      }

      return progress;
   }
}
