/*
 * Binds the internal map layout, which holds a single map view and declares no variables, so
 * binding only clears a dirty marker. The constructor collects the map view from the root views,
 * tags each root with this binding and then invalidates, which marks the binding dirty and
 * requests a rebind.
 */
package app.map.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.maps.MapView;

import cz.ixbevex.pgmeteo.R;

public class MapViewBinding extends MapViewBindingBase {
    /**
     * Minus one right after construction, one after invalidateAll and zero once executeBindings
     * runs; any nonzero value counts as a pending rebind.
     */
    public long dirtyFlags;

    public MapViewBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0], 0, (MapView) mapBindings(bindingComponent, root)[0]);
        this.dirtyFlags = -1L;
        this.mapView.setTag(null);
        for (View view : root) {
            // Storing the binding under the dataBinding tag lets it be found again from any of the
            // root views.
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View[] views) {
        // One slot, since the constructor reads only index zero and casts it to the map view.
        Object[] bindings = new Object[1];
        for (int i = 0; i < views.length; i++) {
            ViewDataBinding.mapBindings(bindingComponent, views[i], bindings, null, null, true);
        }
        return bindings;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
