package app.favorites;

import cz.ixbevex.pgmeteo.R;

//enum constants used to describe gps state and selecting icons accordingly
public enum GpsState{
  OFF(R.drawable.ic_gps_off_24dp), LOCKED(R.drawable.ic_gps_fixed_24dp), UNLOCKED(R.drawable.ic_gps_not_fixed_24dp);
  /**
   * Drawable resource id shown for this GPS state.
   */
  public final int iconRes;

  GpsState(int iconRes){
    this.iconRes = iconRes;
  }

}
