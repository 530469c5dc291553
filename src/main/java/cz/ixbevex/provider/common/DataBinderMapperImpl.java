/*
 * Connects one layout, layout_fragment_about, to its generated binding class for AndroidX data
 * binding, and names four library mappers for other layouts. A layout id is first turned into a
 * local index through layoutIds. The root view's tag must then match the expected tag string
 * before AboutFragmentBindingImpl is built. BR ids are turned back into names through a lookup
 * table that is loaded lazily.
 */
package cz.ixbevex.provider.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.about.binding.AboutFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local indexes starting at 1, because SparseIntArray.get
     * returns 0 for a missing key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    
    static {
        layoutIds.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_about, 1);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quatedex.dynamic.color.DataBinderMapperImpl());
        result.add(new com.quatedex.dynamic.text.DataBinderMapperImpl());
        result.add(new com.quatedex.extensions.activity.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of this module's, so no binding is made here and null
        // is returned.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/layout_fragment_about_0".equals(tag)) {
                        return new AboutFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_about is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] view, final int layoutId) {
        // No binding is built from a view array here. For a known layout the first view must still
        // carry a tag, or a RuntimeException is thrown.
        if (view == null || view.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of the tag check in getDataBinder: "layout/<name>_0" gives R.layout.<name>.
        if ("layout/layout_fragment_about_0".equals(tag)) {
            return R.layout.layout_fragment_about;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null, as SparseArray.get does for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Held in a nested class, so the table is filled on the first use of convertBrIdToString
         * rather than when the mapper class loads.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
