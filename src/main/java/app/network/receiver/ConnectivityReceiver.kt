/*
 * On each broadcast, checks the active network and runs offlineAction or onlineAction; both are
 * settable and default to no-ops.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {

    var offlineAction: () -> Unit = {}
    var onlineAction: () -> Unit = {}


    override fun onReceive(context: Context, intent: Intent) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
            activeNetworkInfo.let {
                // A missing network counts as offline.
                if (it == null || !it.isConnected) {
                    offlineAction()
                } else {
                    onlineAction()
                }
            }
        }
    }
}
