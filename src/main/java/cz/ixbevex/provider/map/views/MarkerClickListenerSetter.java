/*
 * Sets or clears the marker-click listener on each MarkerManager collection that already exists;
 * MapView.setOnMarkerClickListener uses it when clustering is off. Collections are looked up by
 * CollectionGroup name, the same ids addComponent uses, and missing ones are skipped.
 */
package cz.ixbevex.provider.map.views;

import com.google.maps.android.collections.MarkerManager;

import app.map.views.MarkerClickListener;
import app.map.views.MarkerPredicate;
import app.map.type.CollectionGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkerClickListenerSetter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object o) {
        MarkerManager manager = (MarkerManager) o;
        for (CollectionGroup group : CollectionGroup.values()) {
            String collectionId = group.name();
            MarkerManager.Collection collection = manager.getCollection(collectionId);
            if (collection != null) {
                // A null listener gives a null predicate and so a null click listener, which
                // removes the collection's current listener.
                MarkerPredicate predicate = listener != null ? new MarkerPredicate(this, manager) : null;
                collection.setOnMarkerClickListener(predicate != null ? new MarkerClickListener(predicate) : null);
            }
        }
        return Unit.INSTANCE;
    }

    public MarkerClickListenerSetter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
