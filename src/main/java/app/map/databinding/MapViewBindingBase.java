/*
 * Base binding for the internal map layout, holding the bound map view, which is set once in the
 * constructor, and a static helper that inflates that layout through the data binding utility.
 */
package app.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.maps.MapView;

import cz.ixbevex.pgmeteo.R;

public abstract class MapViewBindingBase extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final MapView mapView;

    public MapViewBindingBase(Object bindingComponent, View root, int flags, MapView mapView) {
        super(bindingComponent, root, flags);
        this.mapView = mapView;
    }

    /**
     * Inflates the merge layout into root; with attachToRoot the map view becomes a child of root.
     */
    public static MapViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type of DataBindingUtil.inflate lets the result be returned as this
        // base type without an explicit cast.
        return DataBindingUtil.inflate(inflater, R.layout.layout_map_view_internal, root, attachToRoot);
    }
}
