/*
 * Abstract data binding for the About layout. It holds the bound view model and the views that
 * subclasses update. The constructor receives author and extra text views but keeps only the icon,
 * the title and the two buttons.
 */
package app.about.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;

public abstract class AboutFragmentBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public AboutFragmentViewModel viewModel;
   public final View appIcon;
   public final MaterialButton feedbackButton;
   public final MaterialButton websiteButton;
   public final TextView titleText;

   public AboutFragmentBinding(Object bindingComponent, View root, int localFieldCount, View appIcon, TextView titleText, TextView authorText, MaterialButton feedbackButton, MaterialButton websiteButton, TextView yetAnotherText) {
      super(bindingComponent, root, localFieldCount);
      this.appIcon = appIcon;
      this.titleText = titleText;
      this.feedbackButton = feedbackButton;
      this.websiteButton = websiteButton;
   }

   /**
    * In AboutFragmentBindingImpl this stores the model, marks bit 1 dirty and requests a rebind.
    */
   public abstract void setViewModel(AboutFragmentViewModel viewModel);
}
