package com.quatedex.extensions.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A [RecyclerView] which releases its adapter when detached from a window
 */
public class ExtendedRecyclerView extends RecyclerView {
  public ExtendedRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public void onDetachedFromWindow() {
    // Super runs first, then the adapter is dropped, so a reattached list shows nothing until an
    // adapter is set again.
    super.onDetachedFromWindow();
    // Check if there is an adapter attached
    if (getAdapter() != null) {
      // Remove the adapter
      setAdapter(null);
    }
  }
}
