/*
 * A single observer class serves the three update LiveData sources that MainActivityViewModel
 * subscribes to, and observerId chooses the reaction in onChanged. Id 0 fires updateAvailableEvent
 * at most once per view model, id 1 sets updateFinishedState to true, and id 2 posts a what's-new
 * dialog. Each case expects a Boolean value and casts the view model to MainActivityViewModel.
 */
package cz.ixbevex.flyio.viewmodels;

import cz.ixbevex.pgmeteo.R;

import app.dialog.model.AlertDialogComponent;
import app.text.model.DynamicText;
import app.extensions.AppExtensionsKt;

import androidx.lifecycle.Observer;

public final class UpdateObserver<T> implements Observer {

    public final int observerId;
    public final Object viewModel;

    public UpdateObserver(int observerId, Object viewModel) {
        this.viewModel = viewModel;
        this.observerId = observerId;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.observerId) {
            case 0:
                Boolean updateAvailable = (Boolean) value;
                // Unboxing a null value throws NullPointerException. The updateDialogShown flag
                // stops repeats: after a configuration change, onCreate observes again and the
                // stored true is delivered a second time, but the event does not fire.
                if ((Boolean) updateAvailable && !((MainActivityViewModel) this.viewModel).updateDialogShown) {
                    AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(((MainActivityViewModel) this.viewModel).updateAvailableEvent));
                    ((MainActivityViewModel) this.viewModel).updateDialogShown = true;
                }
                break;
            case 1:
                Boolean updateRequired = (Boolean) value;
                if ((Boolean) updateRequired) {
                    // Only a true value writes the state; false leaves updateFinishedState
                    // unchanged.
                    AppExtensionsKt.asMutableLiveData(((MainActivityViewModel) this.viewModel).updateFinishedState).setValue(Boolean.TRUE);
                    break;
                }
                break;
            case 2:
                Boolean updateFinished = (Boolean) value;
                if ((Boolean) updateFinished) {
                    // 8 is the default-argument mask of the dialog constructor
                    AppExtensionsKt.asLiveEvent(((MainActivityViewModel) this.viewModel).dialogEvent).setValue(new AlertDialogComponent(new DynamicText(R.string.whats_new,
                            new Object[]{"0.9.2 beta"}), DynamicText.Companion.ofResource(R.string.update_notes), DynamicText.Companion.ofResource(R.string.got_it), null, 8));
                    break;
                }
                break;
            // throw null raises NullPointerException for any other id, so only 0, 1 and 2 may be
            // passed to the constructor.
            default:
                throw null;
        }
    }
}
