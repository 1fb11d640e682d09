/*
 * Zero-argument action whose behaviour depends on kind: kind 0 sends a back press to the hosting
 * activity, and any other kind moves focus to a fixed view in that activity.
 */
package app.series;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusAction implements Function0<Object> {
   public final int kind;
   public final CategorySeriesFragment fragment;

   public FocusAction(CategorySeriesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
         default:
            View view = this.fragment.requireActivity().findViewById(2131427601);
            // findViewById returns null when the current layout lacks that view, so focus is
            // requested only when the view is present.
            if (view != null) {
               view.requestFocus();
            }

            return Unit.INSTANCE;
      }
   }
}
