/*
 * Dispatches clicks to an AboutFragmentViewModel. Each listener holds an action code and the
 * binding that created it. On a click it reads the binding's current view model and fires the
 * event that matches the code. While no view model is set, every click does nothing.
 */
package app.about.action;

import android.view.View;

import app.about.binding.AboutFragmentBinding;
import app.about.binding.AboutFragmentBindingImpl;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;

public final class ActionClickListener implements View.OnClickListener {
   public final int action;
   public final ViewModelHost owner;

   public ActionClickListener(ViewModelHost owner, int action) {
      super();
      this.owner = owner;
      this.action = action;
   }

   // 1: toolbar navigation, 2: feedback button, 3: website button.
   @Override
   public void onClick(View view) {
      // The cast assumes the owner is an AboutFragmentBindingImpl; any other ViewModelHost
      // implementation throws ClassCastException here.
      AboutFragmentBinding binding = (AboutFragmentBindingImpl) this.owner;
      int action = this.action;
      // Codes other than 1, 2 and 3 fall through without any effect.
      switch (action) {
      case 1: {
         AboutFragmentViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.clickEvents));
         }
         break;
      }
      case 2: {
         AboutFragmentViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.navigationEvents));
         }
         break;
      }
      case 3: {
         AboutFragmentViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            // Unlike the other cases, this one fires no event; it stores the website address
            // string as the toast message value.
            AppExtensionsKt.asLiveEvent(viewModel.toastMessage).setValue("https://www.website.example");
         }
         break;
      }
      }
   }

   /**
    * Empty marker interface used only so the binding can pass itself to the listener.
    */
   public interface ViewModelHost {
   }
}
