/*
 * Fades and hides a companion view as a bottom sheet moves. Alpha follows the slide offset, and
 * state changes restore or hide the view.
 */
package app.about.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetFadeCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final View view;

   public BottomSheetFadeCallback(View view) {
      super();
      this.view = view;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
      // Alpha is 1 at offset 0 and drops to 0 at offset 1 or -1; for example, offset -0.25 gives
      // 0.75.
      this.view.setAlpha(1.0F - Math.abs(slideOffset));
   }

   // 1 = dragging, 2 = settling, 3/4 = expanded/collapsed, 6 = half-expanded; any other state hides the view.
   @Override
   public void onStateChanged(View bottomSheet, int state) {
      // While dragging, only onSlide changes the view.
      if (state != 1) {
         switch (state) {
            case 2:
               this.view.setVisibility(View.VISIBLE);
               return;
            case 3:
            case 4:
               this.view.setAlpha(1.0F);
               return;
            case 6:
               // Half-expanded keeps whatever alpha and visibility onSlide left.
               return;
            default:
               this.view.setAlpha(0.0F);
               this.view.setVisibility(View.GONE);
         }
      }
   }
}
