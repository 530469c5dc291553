/*
 * Describes one navigation step to the YouTube player activity, carrying a single argument object
 * packed into a new Bundle under the key ytActivityArg. Equality, hashing and text depend on that
 * argument alone.
 */
package app.di.fragment

import android.os.Bundle
import android.os.Parcelable
import cz.ixbevex.pgmeteo.R
import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg
import java.io.Serializable
import androidx.navigation.NavDirections

public class YouTubePlayerNavAction(
    public val ytActivityArg: YTActivityArg
) : NavDirections {
  public override fun getActionId(): Int = R.id.actionToYouTubePlayerActivity

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a class implementing both is parcelled, and a
      // class with neither throws each time getArguments runs.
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

  /**
   * Two actions are equal when their arguments are equal, which matches hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as YouTubePlayerNavAction

    if (ytActivityArg != other.ytActivityArg) return false

    return true
  }

  public override fun hashCode(): Int = ytActivityArg.hashCode()

  public override fun toString(): String =
      "ActionToYouTubePlayerActivity(ytActivityArg=$ytActivityArg)"
}
