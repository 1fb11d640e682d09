/*
 * Keeps the saved locals, label and last result of EpgViewModel.pollUntilLoaded across suspension;
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls pollUntilLoaded again
 * with this same object.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollUntilLoadedContinuation extends ContinuationImpl {
   public EpgViewModel L$0;
   public Object L$1;
   public kotlinx.coroutines.flow.MutableStateFlow L$2;
   public int I$0;
   public Object result;
   public int label;
   public final EpgViewModel this$0;

   public PollUntilLoadedContinuation(EpgViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.pollUntilLoaded(this);
   }
}
