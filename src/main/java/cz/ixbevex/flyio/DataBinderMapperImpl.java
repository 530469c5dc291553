/*
 * Maps each of fourteen app layouts to its binding class, so the data-binding framework can build
 * a binding from an inflated view, and maps binding tags back to layout ids. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local id, which picks a switch case.
 * The view's tag must then read "layout/<name>_0" for that layout. InnerLayoutIdLookup holds the
 * same fourteen pairs in the other direction for getLayoutId. Layouts not listed here fall through
 * to null, and collectDependencies supplies the library and module mappers that may know them.
 */
package cz.ixbevex.flyio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.pgmeteo.BR;

import app.databinding.AcknowledgmentBindingImpl;
import app.databinding.DisclaimerBindingImpl;
import app.databinding.ExploreBindingImpl;
import app.databinding.ExploreBottomSheetBinding;
import app.databinding.ExploreDetailBindingImpl;
import app.databinding.FavoritesFragmentBindingImpl;
import app.databinding.FavoritesBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.OverviewBindingImpl;
import app.databinding.PgPlaceBindingImpl;
import app.databinding.ExploreButtonBindingImpl;
import app.databinding.PrivacyPolicyBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SubMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 14 and must stay positive and distinct, because getDataBinder reads 0
   * from the lookup as an unknown layout and switches on the value to choose the binding class.
   */
  private static final int LAYOUT_LAYOUTACTIVITYMAIN = 1;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETEXPLORE = 2;

  private static final int LAYOUT_LAYOUTFABMENU = 3;

  private static final int LAYOUT_LAYOUTFRAGMENTACKNOWLEDGMENT = 4;

  private static final int LAYOUT_LAYOUTFRAGMENTDISCLAIMER = 5;

  private static final int LAYOUT_LAYOUTFRAGMENTEXPLORE = 6;

  private static final int LAYOUT_LAYOUTFRAGMENTEXPLOREDETAIL = 7;

  private static final int LAYOUT_LAYOUTFRAGMENTFAVORITES = 8;

  private static final int LAYOUT_LAYOUTFRAGMENTOVERVIEW = 9;

  private static final int LAYOUT_LAYOUTFRAGMENTPGPLACE = 10;

  private static final int LAYOUT_LAYOUTFRAGMENTPRIVACYPOLICY = 11;

  private static final int LAYOUT_LAYOUTFRAGMENTSETTINGS = 12;

  private static final int LAYOUT_LAYOUTFRAGMENTSUBMENU = 13;

  private static final int LAYOUT_LAYOUTPLACEHOLDER = 14;

  /**
   * Keyed by R.layout id and valued by the local ids above; the capacity of 14 matches the
   * fourteen puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each put must pair a layout with the constant whose switch case builds that layout's
    // binding. For example, R.layout.layout_fragment_settings maps to 12, and case 12 expects the
    // tag "layout/layout_fragment_settings_0" and returns a SettingsBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_bottom_sheet_explore, LAYOUT_LAYOUTBOTTOMSHEETEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fab_menu, LAYOUT_LAYOUTFABMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_acknowledgment, LAYOUT_LAYOUTFRAGMENTACKNOWLEDGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_disclaimer, LAYOUT_LAYOUTFRAGMENTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_explore, LAYOUT_LAYOUTFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_explore_detail, LAYOUT_LAYOUTFRAGMENTEXPLOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_favorites, LAYOUT_LAYOUTFRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_overview, LAYOUT_LAYOUTFRAGMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_pg_place, LAYOUT_LAYOUTFRAGMENTPGPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_privacy_policy, LAYOUT_LAYOUTFRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_settings, LAYOUT_LAYOUTFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_sub_menu, LAYOUT_LAYOUTFRAGMENTSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.ixbevex.pgmeteo.R.layout.layout_placeholder, LAYOUT_LAYOUTPLACEHOLDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key gives 0, so a layout from another module skips everything below and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout inflated without a tag cannot be checked against its expected tag, so this
      // fails at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every value in the lookup has a case here, and every case either returns or throws, so
        // the null at the end is reached only for unlisted layouts.
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTACTIVITYMAIN: {
            // Calling equals on the literal is false for a non-String tag or any other spelling,
            // such as another layout's name or suffix, and those go to the throw below.
            if ("layout/layout_activity_main_0".equals(tag)) {
              return new MainActivityBindingImpl(bindingComponent, view);
            }
            // The message names the layout and echoes the received tag, separating a present but
            // wrong tag from the missing-tag RuntimeException above.
            throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBOTTOMSHEETEXPLORE: {
            if ("layout/layout_bottom_sheet_explore_0".equals(tag)) {
              return new ExploreBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_bottom_sheet_explore is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFABMENU: {
            if ("layout/layout_fab_menu_0".equals(tag)) {
              return new FavoritesFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fab_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTACKNOWLEDGMENT: {
            if ("layout/layout_fragment_acknowledgment_0".equals(tag)) {
              return new AcknowledgmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_acknowledgment is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTDISCLAIMER: {
            if ("layout/layout_fragment_disclaimer_0".equals(tag)) {
              return new DisclaimerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_disclaimer is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTEXPLORE: {
            if ("layout/layout_fragment_explore_0".equals(tag)) {
              return new ExploreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_explore is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTEXPLOREDETAIL: {
            if ("layout/layout_fragment_explore_detail_0".equals(tag)) {
              return new ExploreDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_explore_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTFAVORITES: {
            if ("layout/layout_fragment_favorites_0".equals(tag)) {
              return new FavoritesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_favorites is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTOVERVIEW: {
            if ("layout/layout_fragment_overview_0".equals(tag)) {
              return new OverviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_overview is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTPGPLACE: {
            if ("layout/layout_fragment_pg_place_0".equals(tag)) {
              return new PgPlaceBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_pg_place is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTPRIVACYPOLICY: {
            if ("layout/layout_fragment_privacy_policy_0".equals(tag)) {
              return new PrivacyPolicyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_privacy_policy is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTSETTINGS: {
            if ("layout/layout_fragment_settings_0".equals(tag)) {
              return new SettingsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRAGMENTSUBMENU: {
            if ("layout/layout_fragment_sub_menu_0".equals(tag)) {
              return new SubMenuBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fragment_sub_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPLACEHOLDER: {
            if ("layout/layout_placeholder_0".equals(tag)) {
              return new ExploreButtonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_placeholder is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layouts this mapper does not list, leaving them to the mappers from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // No array of views yields a binding here: the result is null for a null or empty array, an
    // unlisted layout, or a tagged first view.
    if(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    // Only a listed layout whose first view has no tag gets here.
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, matching the initial capacity: the base-adapters library, the four
    // com.quatedex modules and the five cz.ixbevex.provider modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quatedex.dynamic.color.DataBinderMapperImpl());
    result.add(new com.quatedex.dynamic.text.DataBinderMapperImpl());
    result.add(new com.quatedex.extensions.activity.DataBinderMapperImpl());
    result.add(new com.quatedex.extensions.recyclerview.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.common.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.countryflags.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.location.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.map.DataBinderMapperImpl());
    result.add(new cz.ixbevex.provider.youtubeplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check above: "layout/<name>_0" gives R.layout.<name>, anything else 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unlisted tag, which the next line turns into 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" or "viewModel" for the two BR ids stored below, and null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holder class: its static block runs the first time sKeys is read, not when the mapper itself
     * loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys come from the same BR class that the four module mappers use, so all of them
      // name ids alike.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag. Each key must equal the literal that the
     * matching switch case in getDataBinder compares against, or getLayoutId and getDataBinder
     * would disagree about a tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/layout_activity_main_0", cz.ixbevex.pgmeteo.R.layout.layout_activity_main);
      sKeys.put("layout/layout_bottom_sheet_explore_0", cz.ixbevex.pgmeteo.R.layout.layout_bottom_sheet_explore);
      sKeys.put("layout/layout_fab_menu_0", cz.ixbevex.pgmeteo.R.layout.layout_fab_menu);
      sKeys.put("layout/layout_fragment_acknowledgment_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_acknowledgment);
      sKeys.put("layout/layout_fragment_disclaimer_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_disclaimer);
      sKeys.put("layout/layout_fragment_explore_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_explore);
      sKeys.put("layout/layout_fragment_explore_detail_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_explore_detail);
      sKeys.put("layout/layout_fragment_favorites_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_favorites);
      sKeys.put("layout/layout_fragment_overview_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_overview);
      sKeys.put("layout/layout_fragment_pg_place_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_pg_place);
      sKeys.put("layout/layout_fragment_privacy_policy_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_privacy_policy);
      sKeys.put("layout/layout_fragment_settings_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_settings);
      sKeys.put("layout/layout_fragment_sub_menu_0", cz.ixbevex.pgmeteo.R.layout.layout_fragment_sub_menu);
      sKeys.put("layout/layout_placeholder_0", cz.ixbevex.pgmeteo.R.layout.layout_placeholder);
    }
  }
}
