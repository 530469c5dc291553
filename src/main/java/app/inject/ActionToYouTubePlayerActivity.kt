/*
 * Describes a navigation action to the YouTube player destination that carries one YTActivityArg.
 * getArguments packs the argument into a Bundle under the key "ytActivityArg", and getActionId
 * names the navigation action.
 */
package app.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.ixbevex.pgmeteo.R
import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg
import java.io.Serializable

data class ActionToYouTubePlayerActivity(val ytActivityArg: YTActivityArg) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // YTActivityArg implements Parcelable, so this branch is taken and the Serializable and
        // exception branches are not reached.
        if (Parcelable::class.java.isAssignableFrom(YTActivityArg::class.java)) {
            result.putParcelable("ytActivityArg", this.ytActivityArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YTActivityArg::class.java)) {
            result.putSerializable("ytActivityArg", this.ytActivityArg as Serializable)
        } else {
            throw UnsupportedOperationException(YTActivityArg::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.actionToYouTubePlayerActivity
}
