/*
 * Forwards every state change of a bottom sheet to an InverseBindingListener, so a two-way bound
 * value is read back. Slide movement is ignored.
 */
package app.about.sheet;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final InverseBindingListener action;

   public BottomSheetStateCallback(InverseBindingListener action) {
      super();
      this.action = action;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public void onStateChanged(View bottomSheet, int state) {
      // Fires for every state, including the transient dragging and settling states.
      this.action.onChange();
   }
}
