/*
 * Binds the YouTube player layout. It maps the layout's two views, and on each executeBindings
 * pass it copies the video id of the view model's argument into the player view. Changes are
 * tracked in dirtyFlags: setViewModel sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the instance lock before binding. Nothing observable is
 * watched, so the video id is refreshed only when the view model is set again or the binding is
 * invalidated.
 */
package app.youtubeplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg;
import cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel;

/**
 * Hands the video id of the view model's argument to the player view.
 */
public class LayoutActivityYoutubePlayerBindingImpl extends LayoutActivityYoutubePlayerBinding {

    public final FrameLayout frameLayout;

    public LayoutActivityYoutubePlayerBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Two mapped views: the FrameLayout at 0 and the player view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutActivityYoutubePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots. Nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            ,  (YouTubePlayerView) bindings[1]
            );

        this.frameLayout = (FrameLayout) bindings[0];
        // Tags are cleared on both mapped views before the root is tagged with the binding itself.
        this.frameLayout.setTag(null);
        this.youtubePlayerView.setTag(null);

        // With this tag, a later binding lookup on the root view finds this same instance.
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags starts as all ones, but this call replaces it with 0x2 and schedules the
        // first pass. That first pass sets the video id even before any view model is given, in
        // which case the id is null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot of the dirty flags for this pass.
        long errorVideoIdViewModelArg = 0;

        // Reading and clearing happen in one locked step, so a setViewModel call during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            errorVideoIdViewModelArg = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one instance even if setViewModel
        // runs meanwhile.
        YouTubePlayerActivityViewModel viewModel1 = this.viewModel;
        String viewModelArgVideoId = null;



        // arg is a plain field set once in the view model's constructor, so it is read only after
        // setViewModel or invalidateAll. With no view model the video id is null.
        if ((errorVideoIdViewModelArg & 0x3L) != 0) {
                    YTActivityArg viewModelArg = null;
                    if (viewModel1 != null) {
                        // read viewModel.arg
                        viewModelArg = viewModel1.arg;
                    }
                    if (viewModelArg != null) {
                        // read viewModel.arg.videoId
                        viewModelArgVideoId = viewModelArg.getVideoId();
                    }

        }
        // Example: after only setViewModel, the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // player gets the id. With a view model that is null, or whose arg is null, the player
        // gets null.
        if ((errorVideoIdViewModelArg & 0x3L) != 0) {
            this.youtubePlayerView.setVideoId(viewModelArgVideoId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag left nonzero means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches the 0x3 mask, so a full invalidate binds the video id again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            // A value of another type passed under BR.viewModel makes this cast throw
            // ClassCastException.
            setViewModel((YouTubePlayerActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(YouTubePlayerActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons are served by the same
            // pass.
            dirtyFlags |= 0x1L;
        }
        // Property callbacks are notified first. requestRebind then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
