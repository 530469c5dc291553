/*
 * Click listener that tries to open a fixed URL in a web browser using the context it captured.
 */
package app.provider.web;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.pgmeteo.R;

public final class UrlOpenClickListener implements View.OnClickListener {
   public final Context context;
   public final String url;

   public UrlOpenClickListener(Context context, String url) {
      super();
      this.context = context;
      this.url = url;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.context;
      String url = this.url;
      // Falls back to a toast when no browser can handle the URL.
      if (!AppExtensionsKt.startWebBrowser(context, url)) {
         // Duration 1 is Toast.LENGTH_LONG.
         Toast.makeText(context, R.string.no_browser_client, 1).show();
      }
   }
}
