/*
 * Rebuilds a PolylineComponent from the clicked map polyline and hands it to the listener function
 * of a PolylineClickSetter. The points, width, z-index, color, caps, joint type, clickable flag
 * and tag are copied over, each converted to the app's own types.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.libraries.maps.model.RoundCap;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.PolylineClickSetter;

import app.provider.map.common.util.ext.MapExtensions;
import maps.api.components.polyline.JointType;
import maps.api.components.polyline.PolylineComponent;
import app.map.type.CollectionGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.color.model.DynamicColor;

import java.util.ArrayList;
import java.util.List;

public final class PolylineClickListener implements GoogleMap.OnPolylineClickListener {
    public final PolylineClickSetter listener;

    public PolylineClickListener(PolylineClickSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onPolylineClick(Polyline gmsPolyline) {
        Function1 callback = listener.listener;
        Intrinsics.checkNotNullExpressionValue(gmsPolyline, "gmsPolyline");
        Intrinsics.checkNotNullParameter(gmsPolyline, "$this$toPolylineComponent");
        // Each point is converted into the app's LatLng in the same order, so the component keeps
        // the polyline's path.
        List<LatLng> points = gmsPolyline.getPoints();
        Intrinsics.checkNotNullExpressionValue(points, "points");
        Intrinsics.checkNotNullParameter(points, "$this$toLatLngList");
        int size = MapExtensions.collectionSizeOrDefault(points, 10);
        ArrayList<app.provider.map.google.model.LatLng> latLngs = new ArrayList<>(size);
        for (LatLng point : points) {
            latLngs.add(MapExtensions.fromGmsLatLng(point));
        }
        float width = gmsPolyline.getWidth();
        float zIndex = gmsPolyline.getZIndex();
        DynamicColor.Companion colorCompanion = DynamicColor.Companion;
        Integer color = gmsPolyline.getColor();
        // Only the polyline's integer color is supplied; the other two color arguments stay null.
        DynamicColor dynamicColor = new DynamicColor(color, null, null);
        // Round caps are reported only when both the start and the end cap are RoundCap; a round
        // start with a square end gives false.
        boolean roundCaps = gmsPolyline.getStartCap() instanceof RoundCap && gmsPolyline.getEndCap() instanceof RoundCap;
        int gmsJointType = gmsPolyline.getJointType();
        // Joint type codes: zero stays DEFAULT, one becomes BEVEL, two becomes ROUND, and any
        // other code also falls back to DEFAULT.
        JointType jointType = JointType.DEFAULT;
        if (gmsJointType != 0) {
            if (gmsJointType != 1) {
                if (gmsJointType == 2) {
                    jointType = JointType.ROUND;
                }
            } else {
                jointType = JointType.BEVEL;
            }
        }
        boolean clickable = gmsPolyline.isClickable();
        Object tag = gmsPolyline.getTag();
        // The cap style is always DEFAULT, whatever caps the polyline has.
        CollectionGroup capStyle = CollectionGroup.DEFAULT;
        callback.invoke(new PolylineComponent(latLngs, width, zIndex, dynamicColor, roundCaps, jointType, capStyle, clickable, tag));
    }
}
