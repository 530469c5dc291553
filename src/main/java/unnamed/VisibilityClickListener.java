/*
 * Sets the visibility of a view that is stored as a plain Object, according to the action code
 * fixed at construction. Code 0 makes it VISIBLE, and codes 1 and 2 make it GONE.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that shows (action 0) or hides (actions 1 and 2) the header overlay container.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public VisibilityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        if (currentAction != 0) {
            if (currentAction != 1) {
                if (currentAction != 2) {
                    // Codes other than 0, 1 or 2 land here and raise a NullPointerException.
                    throw null;
                }
                View container = (View)this.target;
                // The Kotlin null check throws with the name headerOverlayContainer if the target
                // is null, before visibility is touched.
                Intrinsics.checkNotNullExpressionValue(container, "headerOverlayContainer");
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                container.setVisibility(8);
            } else {
                View container = (View)this.target;
                Intrinsics.checkNotNullExpressionValue(container, "headerOverlayContainer");
                container.setVisibility(8);
            }
        } else {
            View container = (View)this.target;
            Intrinsics.checkNotNullExpressionValue(container, "headerOverlayContainer");
            // 0 is View.VISIBLE.
            container.setVisibility(0);
        }
    }
}
