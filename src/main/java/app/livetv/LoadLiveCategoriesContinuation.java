/*
 * Holds the saved state of EpgViewModel.loadLiveCategories across suspension; invokeSuspend stores
 * the resumed result, sets the sign bit of label and calls loadLiveCategories again with this
 * continuation.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLiveCategoriesContinuation extends ContinuationImpl {
   public Object L$0;
   public kotlinx.coroutines.flow.MutableStateFlow L$1;
   public Object result;
   public int label;
   public final EpgViewModel this$0;

   public LoadLiveCategoriesContinuation(EpgViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadLiveCategories(this);
   }
}
