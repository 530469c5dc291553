/*
 * Binds the About layout to an AboutFragmentViewModel. A dirty-flag bitmask, guarded by
 * synchronizing on the instance, records pending changes. setViewModel and invalidateAll set bits
 * and request a rebind. executeBindings later consumes those bits, copying appInfo into the title
 * and attaching the click listeners. The three ActionClickListener objects are created once and
 * read this binding's current view model at click time.
 */
package app.about.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;

import app.about.action.ActionClickListener;

public class AboutFragmentBindingImpl extends AboutFragmentBinding implements ActionClickListener.ViewModelHost {
   /**
    * Maps ids of views with no binding expressions to their slots in the array filled by
    * mapBindings, here slots 5 to 7.
    */
   public static final SparseIntArray VIEWS_WITH_IDS;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      viewsWithIds.put(R.id.appIcon, 5);
      VIEWS_WITH_IDS.put(R.id.yetAnotherView, 6);
      VIEWS_WITH_IDS.put(R.id.author, 7);
   }

   /**
    * Bitmask of pending updates. It starts at -1 (all bits set) and is then narrowed to 2 by the
    * invalidateAll call in the constructor.
    */
   public long dirtyFlags;
   public final View.OnClickListener feedbackListener;
   public final View.OnClickListener navigationListener;
   public final ConstraintLayout rootLayout;
   public final Toolbar toolbar;
   public final View.OnClickListener websiteListener;

   public AboutFragmentBindingImpl(DataBindingComponent component, View root) {
      // 8 is the bindings array size, covering slots 0 to 7 that the private constructor reads.
      this(component, root, mapBindings(component, root, 8, null, VIEWS_WITH_IDS));
   }

   private AboutFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (View) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[6]);
      this.dirtyFlags = -1L;
      // Tags are cleared once the views have been mapped into the bindings array.
      this.titleText.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.toolbar = (Toolbar) bindings[1];
      this.toolbar.setTag(null);
      this.feedbackButton.setTag(null);
      this.websiteButton.setTag(null);
      // Stores this binding on the root view so it can be retrieved from that view later.
      root.setTag(R.id.dataBinding, this);
      // Codes match the switch in ActionClickListener.onClick: 3 is the website, 1 navigation and
      // 2 feedback.
      this.websiteListener = new ActionClickListener(this, 3);
      this.navigationListener = new ActionClickListener(this, 1);
      this.feedbackListener = new ActionClickListener(this, 2);
      this.invalidateAll();
   }

   // Bit 0 marks a changed view model, bit 1 a full rebind including the click listeners.
   @Override
   public void executeBindings() {
      long flags;
      // Flags are read and cleared under the lock, so a change made during the rebind sets fresh
      // bits and schedules another pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AboutFragmentViewModel viewModel = this.viewModel;
      String appInfo = null;
      // Mask 3 matches either bit. Flags 1 (new view model) updates only the title; flags 2
      // updates the title and also attaches the listeners.
      long viewModelFlags = 3L & flags;
      // With a null view model appInfo stays null, so the title text is set to null.
      if (viewModelFlags != 0L && viewModel != null) {
         appInfo = viewModel.appInfo;
      }

      if (viewModelFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleText, appInfo);
      }

      // Listeners are attached only on a full rebind, because the listener objects never change
      // after construction.
      if ((flags & 2L) != 0L) {
         this.toolbar.setNavigationOnClickListener(this.navigationListener);
         this.feedbackButton.setOnClickListener(this.feedbackListener);
         this.websiteButton.setOnClickListener(this.websiteListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, which drops a pending bit 1; nothing is lost, because bit 2
         // also passes mask 3 and refreshes the title.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The binding observes no fields (local field count 0), so field changes never mark anything
      // dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // viewModel is the only variable of this layout; any other id is not handled here.
      if (variableId == BR.viewModel) {
         this.setViewModel((AboutFragmentViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public void setViewModel(AboutFragmentViewModel viewModel) {
      // The field is set before the flag, so the next executeBindings reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Tells observers of the viewModel property about the change, then schedules
      // executeBindings.
      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }
}
