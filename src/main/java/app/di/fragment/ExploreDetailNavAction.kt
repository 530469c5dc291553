/*
 * Describes one navigation step to the explore detail destination, carrying a single argument
 * object. getArguments packs that object into a new Bundle under the key exDetailArg, and
 * equality, hashing and text all depend on that argument alone.
 */
package app.di.fragment

import android.os.Bundle
import android.os.Parcelable
import cz.ixbevex.flyio.fragments.args.ExploreDetailFragmentArg
import cz.ixbevex.pgmeteo.R
import java.io.Serializable
import androidx.navigation.NavDirections

public class ExploreDetailNavAction(
    public val exDetailArg: ExploreDetailFragmentArg
) : NavDirections {
  public override fun getActionId(): Int = R.id.actionToExploreDetailFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the class, not the instance. Parcelable wins when both interfaces apply,
      // and a class with neither fails only when arguments are requested.
      if (Parcelable::class.java.isAssignableFrom(ExploreDetailFragmentArg::class.java)) {
        result.putParcelable("exDetailArg", this.exDetailArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExploreDetailFragmentArg::class.java))
          {
        result.putSerializable("exDetailArg", this.exDetailArg as Serializable)
      } else {
        throw UnsupportedOperationException(ExploreDetailFragmentArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ExploreDetailNavAction

    if (exDetailArg != other.exDetailArg) return false

    return true
  }

  public override fun hashCode(): Int = exDetailArg.hashCode()

  public override fun toString(): String =
      "ActionToExploreDetailFragment(exDetailArg=$exDetailArg)"
}
