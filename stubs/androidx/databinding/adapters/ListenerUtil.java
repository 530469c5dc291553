/*
 * A small stand-in for the AndroidX data binding adapters (androidx.databinding.adapters.ListenerUtil),
 * written from the project's callers.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {

    private ListenerUtil() {
    }

    /** Keeps the listener on the view under the tag id and returns the one kept there before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldListener = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldListener;
    }
}
