/*
 * Renders single cluster items from their MarkerClusterItem before drawing. The icon drawable is
 * turned into a bitmap, and the title and snippet are copied only when present. Cluster rendering
 * itself is left to the default renderer.
 */
package app.map.cluster;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import app.extensions.AppExtensionsKt;

public final class MarkerRenderer extends DefaultClusterRenderer {
   public final Context context;

   public MarkerRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
      super(context, map, clusterManager);
      this.context = context;
   }

   @Override
   public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions options) {
      // Items must be MarkerClusterItem; any other ClusterItem throws ClassCastException.
      MarkerClusterItem clusterItem = (MarkerClusterItem) item;
      int iconResId = clusterItem.component.icon;
      // A resource id of 0 means no icon, so the options keep the default marker icon.
      if (iconResId != 0) {
         options.icon(BitmapDescriptorFactory.fromBitmap(AppExtensionsKt.getBitmapFromDrawable(this.context, iconResId, 0, 2)));
      }

      String title = clusterItem.getTitle();
      if (title != null) {
         options.title(title);
      }

      String snippet = clusterItem.getSnippet();
      if (snippet != null) {
         options.snippet(snippet);
      }

      // Called last, so the base renderer receives the filled options.
      super.onBeforeClusterItemRendered(clusterItem, options);
   }
}
