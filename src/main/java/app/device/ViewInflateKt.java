package app.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Inflate helper for a ViewGroup receiver. */
public final class ViewInflateKt {
    /**
     * Inflate given layout resource id that is attaching or not to the current root.
     * Bit 2 of defaultMask makes attachRoot default to false.
     */
    public static View inflate(ViewGroup receiver, int layoutId, boolean attachRoot, int defaultMask) {
        // Bit 2 overrides attachRoot: when it is set, the view is never attached, whatever
        // attachRoot says.
        boolean attach = (defaultMask & 2) != 0 ? false : attachRoot;
        Intrinsics.checkNotNullParameter(receiver, "$this$inflate");
        Context context = receiver.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "$this$layoutInflater");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(this)");
        // With attach false the inflated layout's root is returned; with attach true
        // LayoutInflater returns the receiver itself.
        View view = layoutInflater.inflate(layoutId, receiver, attach);
        Intrinsics.checkNotNullExpressionValue(view, "context.layoutInflater.i\u2026s, attachToThisViewGroup)");
        return view;
    }
}
