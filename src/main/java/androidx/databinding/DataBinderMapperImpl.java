/*
 * Creates the merged mapper with the app module's mapper already added, so binding lookups reach
 * that module's layouts.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: the app module's mapper, which brings the mappers of
 * the other modules through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new cz.ixbevex.flyio.DataBinderMapperImpl());
    }
}
