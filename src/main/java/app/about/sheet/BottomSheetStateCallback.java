package app.about.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j.k.f;

/**
 * Runs the action on every state change, whatever the state; slide progress is ignored.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final f action;

   public BottomSheetStateCallback(f action) {
      super();
      this.action = action;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public void onStateChanged(View bottomSheet, int state) {
      this.action.a();
   }
}
