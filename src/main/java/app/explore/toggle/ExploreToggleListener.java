/*
 * Forwards checks of the map toggle button in a MaterialButtonToggleGroup into the Explore view
 * model's showMap value. The host must be an ExploreBindingImpl, because it is cast to reach that
 * binding's view model.
 */
package app.explore.toggle;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.databinding.ExploreBindingImpl;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

public final class ExploreToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener{
  public final ExploreHost host;

  public ExploreToggleListener(ExploreHost host, int id){
    this.host = host;
  }
  @Override
  public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked){
    // Events are dropped while the binding has no view model yet, and buttons other than the map
    // toggle are ignored.
    ExploreFragmentViewModel viewModel = ((ExploreBindingImpl) host).mViewModel;
    if (viewModel != null) {
      if (checkedId == R.id.mapToggleButton)
        AppExtensionsKt.asMutableLiveData(viewModel.showMap).setValue(isChecked);
    }
  }

  // Implemented by the binding whose view model receives the map toggle state
  public interface ExploreHost{
  }
}
