/*
 * A small stand-in for the AndroidX data binding runtime (androidx.databinding.DataBinderMapper),
 * written from the project's callers (the DataBinderMapperImpl classes of each module).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding for a layout id; a module's mapper lists the mappers it depends on. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The module mappers here keep no tag table; DataBindingUtil.bind(View) resolves the tag itself. */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int localId) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
