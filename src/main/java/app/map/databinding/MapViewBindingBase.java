package app.map.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.maps.MapView;

public abstract class MapViewBindingBase extends ViewDataBinding {

    public static final int defaultFlags = 0;
    /**
     * The map view from the bound layout, assigned once in the constructor.
     */
    public final MapView mapView;

    public MapViewBindingBase(Object bindingComponent, View root, int flags, MapView mapView) {
        super(bindingComponent, root, flags);
        this.mapView = mapView;
    }
}
