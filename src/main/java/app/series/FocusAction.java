package app.series;

import android.view.View;

import kotlin.Unit;

public final class FocusAction implements m5.a_2 {
   public final int kind;
   public final CategorySeriesFragment fragment;

   public FocusAction(CategorySeriesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
         default:
            View view = this.fragment.requireActivity().findViewById(2131427601);
            if (view != null) {
               view.requestFocus();
            }

            return Unit.INSTANCE;
      }
   }
}
