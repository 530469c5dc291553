/*
 * Opens or closes the secondary view by setting the layout's expanded flag and driving its
 * progress animator toward 1 or 0.
 */
package header.view.widget.core.animation;

import header.view.widget.core.layout.ExpandableLayout;

/** Expands or collapses the secondary view of an {@link ExpandableLayout}. */
public final class ExpansionController {
    public final ExpandableLayout layout;

    public ExpansionController(ExpandableLayout layout) {
        this.layout = layout;
    }

    public final void expand() {
        // The flag is set before the animation starts, so expanded already reads as the target
        // state while the animation runs.
        layout.expanded = true;
        layout.toggleAnimator.animateTo(1.0f);
    }

    public final void collapse() {
        layout.expanded = false;
        layout.toggleAnimator.animateTo(0.0f);
    }
}
