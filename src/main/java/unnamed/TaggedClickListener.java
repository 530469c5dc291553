/*
 * Dispatches a click to one of four operations on an ExpandableLayout, which is stored as a plain
 * Object and picked by the action code fixed at construction. Code 0 toggles the layout's animator
 * and code 1 expands or collapses it through its controller. Codes 2 and 3 forward the click to
 * the layout's primary or secondary listener.
 */
package unnamed;

import android.view.View;

import header.view.widget.core.animation.ExpansionController;
import header.view.widget.core.layout.ExpandableLayout;
import header.view.widget.core.layout.animator.ProgressAnimator;

/**
 * Click listener whose behaviour on the target layout is chosen by an action code (0 to 3).
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target is cast to ExpandableLayout only on click, so a wrong type surfaces then as a
     * ClassCastException, not here.
     */
    public TaggedClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        if (currentAction != 0) {
            if (currentAction != 1) {
                if (currentAction != 2) {
                    if (currentAction != 3) {
                        // Any code outside 0 to 3 ends here, and throw null raises a
                        // NullPointerException.
                        throw null;
                    }
                    ExpandableLayout layout = (ExpandableLayout)this.target;
                    // The forwarded view is the layout's own secondary view, not the clicked one;
                    // action 2 does the same with the primary pair.
                    layout.secondaryClickListener.onClick(layout.secondaryView);
                } else {
                    ExpandableLayout layout = (ExpandableLayout)this.target;
                    layout.primaryClickListener.onClick(layout.primaryView);
                }
            } else {
                ExpandableLayout layout = (ExpandableLayout)this.target;
                boolean expanded = layout.expanded;
                ExpansionController controller = layout.expansionController;
                // The expanded flag is read before the call, so a click while expanded collapses
                // the layout and any other click expands it.
                if (expanded) {
                    controller.collapse();
                } else {
                    controller.expand();
                }
            }
        } else {
            ProgressAnimator animator = ((ExpandableLayout)this.target).toggleAnimator;
            // Animate toward the opposite end from the current one
            animator.animateTo((animator.atEnd ^ true) ? 1.0f : 0.0f);
        }
    }
}
