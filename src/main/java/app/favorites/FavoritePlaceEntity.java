/*
 * An immutable favourite-place record holding an id, a sort order and a creation date, with
 * equality over all three fields. The mask constructor substitutes defaults for the parameters
 * whose bits are set, and the one-argument constructor delegates to it with both bits.
 */
package app.favorites;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FavoritePlaceEntity{
  public final int placeId;
  public final int sortOrder;
  @NotNull
  public final Date dateCreated;
  public FavoritePlaceEntity(int placeId, int sortOrder, @NotNull Date dateCreated){
    this.placeId = placeId;
    this.sortOrder = sortOrder;
    this.dateCreated = dateCreated;
  }

  /**
   * Mask bit 2 forces sortOrder to 500. Bit 4 sets dateCreated to now; without it dateCreated is
   * the argument.
   */
  public FavoritePlaceEntity(int placeId, int sortOrder, Date dateCreated, int mask){
    if((mask & 2)!=0)sortOrder = 500;
    // With bit 4 clear, the date argument passes through unchanged, even if it is null.
    if((mask & 4)!=0)dateCreated = new Date(System.currentTimeMillis());

    this.placeId = placeId;
    this.sortOrder = sortOrder;
    this.dateCreated = dateCreated;

  }

  /**
   * The defaults of the other parameters: sortOrder 500 and dateCreated now.
   */
  public FavoritePlaceEntity(int placeId){
    // Mask 2 | 4 is 6, so both the 0 and the null are replaced. For example, new
    // FavoritePlaceEntity(7) gives placeId 7, sortOrder 500 and the current time.
    this(placeId, 0, null, 2 | 4);
  }

  @Override
  public boolean equals(Object other){
    if (this == other) return true;
    if (!(other instanceof FavoritePlaceEntity)) return false;
    FavoritePlaceEntity entity = (FavoritePlaceEntity) other;
    // Dates compare by millisecond value, so two entities created with "now" at different moments
    // are unequal.
    return placeId == entity.placeId && sortOrder == entity.sortOrder && Objects.equals(dateCreated, entity.dateCreated);
  }

  @Override
  public int hashCode(){
    // Example: placeId 1 and sortOrder 2 give (31 + 2) * 31 = 1023 before the date hash is added;
    // a null date adds 0.
    int result = (placeId * 31 + sortOrder) * 31;
    return result + (dateCreated != null ? dateCreated.hashCode() : 0);
  }

  @Override
  public String toString(){
    return "FavoritePlaceEntity(placeId=" + placeId + ", sortOrder=" + sortOrder + ", dateCreated=" + dateCreated + ")";
  }
}
