/*
 * A small stand-in for the AndroidX data binding adapters (androidx.databinding.adapters.TextViewBindingAdapter),
 * written from the project's callers (the bindings' text code).
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it differs, so the cursor and watchers are left alone otherwise. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spans are ignored here; the library re-sets Spanned text unless equal.
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
