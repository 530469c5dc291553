package cz.ixbevex.provider.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.about.common.base.binding.LayoutFragmentAboutBindingImpl;

import shared.text.format.concat.StringConcat;

import j.k.c;
import j.k.d;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c {
    /**
     * Maps a layout resource id to a local index. Unknown ids read as 0 from SparseIntArray, and
     * the > 0 checks treat 0 as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    
    static {
        layoutIds.put(cz.ixbevex.pgmeteo.R.layout.layout_fragment_about, 1);
    }
    
    @Override
    public List<c> a() {
        // These are the mappers of other modules, consulted for layouts not listed here.
        ArrayList<c> result = new ArrayList<c>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quatedex.dynamic.color.DataBinderMapperImpl());
        result.add(new com.quatedex.dynamic.text.DataBinderMapperImpl());
        result.add(new com.quatedex.extensions.activity.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding b(final d bindingComponent, final View view, final int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. Any other tag for this layout throws instead of
                    // returning null.
                    if ("layout/layout_fragment_about_0".equals(tag)) {
                        return new LayoutFragmentAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for layout_fragment_about is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding c(final d bindingComponent, final View[] view, final int layoutId) {
        // Null or empty arrays give null. For a known layout only the first view's tag is checked,
        // and the result is always null.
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
}
