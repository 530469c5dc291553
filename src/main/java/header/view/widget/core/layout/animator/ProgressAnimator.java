/*
 * Drives the alpha and visibility of the layout's secondary view from one progress value.
 * animateTo runs a ValueAnimator from the view's current alpha, or from 0 when the view is not
 * visible, to the target. Every animated frame goes through setProgress, which also records
 * whether progress has reached 1.
 */
package header.view.widget.core.layout.animator;

import android.animation.ValueAnimator;
import android.view.View;

import header.view.widget.core.layout.ExpandableLayout;

/**
 * Animates the expansion progress of an {@link ExpandableLayout}: 0 hides the secondary view,
 * 1 shows it fully.
 */
public final class ProgressAnimator {
    public final ExpandableLayout layout;
    public boolean atEnd;
    private ValueAnimator animator;

    public ProgressAnimator(ExpandableLayout layout) {
        this.layout = layout;
    }

    public final void animateTo(float target) {
        View view = layout.secondaryView;
        float start = view != null && view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0.0f;
        // Cancelling the running animator first keeps two animators from writing alternating
        // alphas to the same view.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, target);
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public final void setProgress(float progress) {
        atEnd = progress >= 1.0f;
        View view = layout.secondaryView;
        if (view != null) {
            view.setAlpha(progress);
            // Progress 0 sets GONE, so the next animateTo starts from 0 rather than from a
            // leftover alpha.
            view.setVisibility(progress > 0.0f ? View.VISIBLE : View.GONE);
        }
    }
}
