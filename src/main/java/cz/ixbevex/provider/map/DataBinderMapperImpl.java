/*
 * Maps its one registered layout, layout_map_view_internal, to a MapViewBinding. A layout id is
 * first translated through layoutIds to a local id (1 here); the view's tag must then be present
 * and equal "layout/layout_map_view_internal_0", or an exception is thrown. getLayoutId performs
 * the reverse lookup from tag to layout id, and collectDependencies lists five other mappers for
 * the library to consult for layouts not found here.
 */
package cz.ixbevex.provider.map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.map.databinding.MapViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * unregistered.
   */
  private static final int LAYOUT_LAYOUTMAPVIEWINTERNAL = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_map_view_internal, LAYOUT_LAYOUTMAPVIEWINTERNAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quatedex.dynamic.color.DataBinderMapperImpl());
    result.add(new com.quatedex.dynamic.text.DataBinderMapperImpl());
    result.add(new com.quatedex.extensions.activity.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.layout_map_view_internal yields 1 and enters the switch; any other layout
    // id yields 0 and returns null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMAPVIEWINTERNAL: {
          if ("layout/layout_map_view_internal_0".equals(tag)) {
            // The single view is wrapped in an array, so both overloads build MapViewBinding the
            // same way.
            return new MapViewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_map_view_internal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, but every view in the array is handed to the
      // binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMAPVIEWINTERNAL: {
          if ("layout/layout_map_view_internal_0".equals(tag)) {
            // A tag for another layout is rejected with IllegalArgumentException rather than null,
            // because the layout id already claimed this layout.
            return new MapViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_map_view_internal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check in getDataBinder: "layout/<name>_0" gives R.layout.<name>.
    if ("layout/layout_map_view_internal_0".equals(tag)) {
      return R.layout.layout_map_view_internal;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than BR._all and BR.viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
