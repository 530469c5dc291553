/*
 * Adapts a MapItemOptions entry to the clustering library's ClusterItem. The position is converted
 * to the Maps LatLng type. Title and snippet come from the optional info window and are both null
 * when it is absent, which MarkerRenderer treats as unset.
 */
package app.map.cluster;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import app.map.overlay.InfoWindowComponent;
import app.map.overlay.MapItemOptions;

import app.provider.map.common.util.ext.MapExtensions;

public final class MarkerClusterItem implements ClusterItem {
   public final MapItemOptions component;

   public MarkerClusterItem(MapItemOptions markerComponent) {
      super();
      this.component = markerComponent;
   }

   @Override
   public LatLng getPosition() {
      // Converts the position on every call rather than caching the result.
      return MapExtensions.toGmsLatLng(this.component.position);
   }

   @Override
   public String getSnippet() {
      InfoWindowComponent infoWindow = this.component.infoWindow;
      String snippet;
      if (infoWindow != null) {
         snippet = infoWindow.snippet;
      } else {
         snippet = null;
      }

      return snippet;
   }

   @Override
   public String getTitle() {
      InfoWindowComponent infoWindow = this.component.infoWindow;
      String title = null;
      if (infoWindow != null) {
         title = infoWindow.title;
      }

      return title;
   }
}
