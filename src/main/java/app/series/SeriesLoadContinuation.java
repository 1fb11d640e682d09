/*
 * Continuation state for the suspending bindSeriesDetails method on the episodes activity, holding
 * its saved locals, the last result and the resume label. When resumed, invokeSuspend records the
 * result, sets the sign bit of label and calls bindSeriesDetails again with this object, whose
 * label tells it where to continue.
 */
package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesLoadContinuation extends ContinuationImpl {
   public SeriesEpisodesActivity activity;
   public String seriesId;
   public Object result;
   public int label;
   public final SeriesEpisodesActivity host;

   public SeriesLoadContinuation(SeriesEpisodesActivity host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Following the coroutine convention, the sign bit marks this call as a resumption rather
      // than a fresh call; on a resumption the state comes from this object's saved fields, so
      // null arguments are passed.
      this.label |= Integer.MIN_VALUE;
      return SeriesEpisodesActivity.bindSeriesDetails(this.host, null, null, this);
   }
}
