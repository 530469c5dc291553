/*
 * A LinearLayout forced to vertical orientation that takes its first two children as the header
 * and the expanding part once inflation finishes. It owns an expansion controller and a progress
 * animator, both built with this layout. The controller writes the expanded flag and starts the
 * animation, while onFinishInflate brings the animator into line with the flag's value at that
 * moment.
 */
package header.view.widget.core.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import header.view.widget.core.animation.ExpansionController;
import header.view.widget.core.layout.animator.ProgressAnimator;

/**
 * Vertical layout of a primary (header) view and a secondary view that expands and collapses
 * under it.
 */
public class ExpandableLayout extends LinearLayout {
    public View primaryView;
    public View secondaryView;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public boolean expanded;
    public final ExpansionController expansionController = new ExpansionController(this);
    public final ProgressAnimator toggleAnimator = new ProgressAnimator(this);

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is the header, the second the part that expands.
        primaryView = getChildAt(0);
        // getChildAt returns null for a missing index, so a layout with only one child leaves
        // secondaryView null.
        secondaryView = getChildAt(1);
        // Progress is set without animation, so the layout starts fully open at 1 or closed at 0.
        // expanded is false unless it was set before inflation finished.
        toggleAnimator.setProgress(expanded ? 1.0f : 0.0f);
    }
}
