package cz.ixbevex.provider.countryflags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import j.k.c;
import j.k.d;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c {
  /**
   * Nothing is registered, so get returns 0 for every id and both lookup methods return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<c> a() {
    // Capacity matches the single mapper added below.
    final ArrayList<c> result = new ArrayList<c>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(d bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    return null;
  }

  @Override
  public ViewDataBinding c(d bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    return null;
  }
}
