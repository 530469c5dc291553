/*
 * Maps layout_activity_youtube_player to LayoutActivityYoutubePlayerBindingImpl. getDataBinder
 * translates the layout id through layoutIds, requires a tag and accepts only
 * "layout/layout_activity_youtube_player_0", throwing otherwise; getLayoutId turns that tag back
 * into the layout id. The array overload checks the tag but has no switch, so for this layout it
 * returns null. collectDependencies lists five other mappers for layouts not registered here.
 */
package cz.ixbevex.provider.youtubeplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.youtubeplayer.databinding.LayoutActivityYoutubePlayerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because a missing SparseIntArray key reads as 0.
   */
  private static final int LAYOUT_LAYOUTACTIVITYYOUTUBEPLAYER = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_activity_youtube_player, LAYOUT_LAYOUTACTIVITYYOUTUBEPLAYER);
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
    // Example: R.layout.layout_activity_youtube_player maps to 1 and reaches the switch; an
    // unregistered id maps to 0 and returns null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTACTIVITYYOUTUBEPLAYER: {
          if ("layout/layout_activity_youtube_player_0".equals(tag)) {
            // The binding is built from the single root view passed in.
            return new LayoutActivityYoutubePlayerBindingImpl(bindingComponent, view);
          }
          // A wrong tag throws IllegalArgumentException, since the layout id already matched this
          // layout.
          throw new IllegalArgumentException("The tag for layout_activity_youtube_player is invalid. Received: " + tag);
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
      // Only views[0]'s tag is inspected; a present tag still falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check in getDataBinder: "layout/<name>_0" gives R.layout.<name>.
    if ("layout/layout_activity_youtube_player_0".equals(tag)) {
      return R.layout.layout_activity_youtube_player;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returns null for ids other than BR._all and BR.viewModel.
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
