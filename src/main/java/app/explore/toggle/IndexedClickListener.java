/*
 * Adapts View clicks to a callback that also receives a fixed index, so one callback can serve
 * many views, each through its own listener.
 */
package app.explore.toggle;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener{
  public final IndexedClickCallback callback;
  public final int index;

  public IndexedClickListener(IndexedClickCallback callback, int index){
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View view){
    callback.onIndexClick(index, view);
  }

  public interface IndexedClickCallback{
    void onIndexClick(int index, View view);
  }
}
