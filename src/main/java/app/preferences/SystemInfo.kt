package app.preferences

import android.app.Application
import android.os.Build
import android.util.Base64
import app.device.BuildInfo
import cz.ixbevex.flyio.scr.Scr
import kotlin.math.max

class SystemInfo(private val application: Application) : ValueProvider {

    override fun getValue(): String =
        "Android ${BuildInfo.release} (${getAppVersionName()}) Build - " +
                "${infoLazy.value.first}, ${BuildInfo.deviceName}: " +
                "${infoLazy.value.second}, cz.ixbevex.pgmeteo)"

    // Base64 of the native build string without its last 4 chars, split into a 7-char prefix and the rest
    private val infoLazy = lazy {
        // Base64.DEFAULT adds line breaks and a trailing newline, so dropping the last 4 chars
        // removes that newline plus 3 more; max(0, ...) avoids a negative take on short input.
        var gCaReMSG = Scr().getGCaReMSG(application.applicationContext.packageName)
        gCaReMSG = Base64.encodeToString(gCaReMSG.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        gCaReMSG = gCaReMSG.take(max(0, gCaReMSG.length - 4))
        val pre = gCaReMSG.take(7)
        // replace drops every occurrence of the prefix, not only the leading one.
        Pair(pre, gCaReMSG.replace(pre, ""))
    }

    // Name of the Build.VERSION_CODES constant that matches the running SDK level
    private fun getAppVersionName(): String {
        @Suppress("TooGenericExceptionCaught")
        return try {
            // If several constants match, the last declared wins; no match or a reflection failure
            // gives "".
            Build.VERSION_CODES::class.java.fields
                .lastOrNull { it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
