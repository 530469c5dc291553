/*
 * Pairs a place name with a PgProvider so the pair can travel through a Parcel, and compares by
 * value over both fields. writeToParcel writes the name as a nested Parcelable and then lets the
 * provider write its own fields inline. The CREATOR reads these back in the same order, so the two
 * methods must change together.
 */
package app.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.text.model.DynamicText;

import cz.ixbevex.flyio.service.data.PgProvider;

public final class ViewPagerPgProviderItem implements Parcelable{
  public final DynamicText placeName;
  public final PgProvider provider;

  public ViewPagerPgProviderItem(@NotNull DynamicText placeName, @NotNull PgProvider provider){
    this.placeName = placeName;
    this.provider = provider;
  }

  @Override
  public boolean equals(Object other){return this == other || other instanceof ViewPagerPgProviderItem && Objects.equals(placeName, ((ViewPagerPgProviderItem)other).placeName) && Objects.equals(provider, ((ViewPagerPgProviderItem)other).provider);}

  @Override
  public int hashCode(){
    // Example: a name hash of 2 and a provider hash of 5 give 2 * 31 + 5 = 67.
    int result = (placeName != null ? placeName.hashCode() : 0) * 31;
    return result + (provider != null ? provider.hashCode() : 0);
  }

  @Override
  public String toString(){
    return "ViewPagerPgProviderItem(placeName=" + placeName + ", provider=" + provider + ")";
  }

  @Override
  public int describeContents(){return 0;}

  @Override
  public void writeToParcel(Parcel parcel, int flags){
    parcel.writeParcelable(placeName, flags);
    // The provider is written with no type header, so reading it needs PgProvider.CREATOR directly
    // rather than readParcelable.
    provider.writeToParcel(parcel, 0);
  }

  public static final Parcelable.Creator<ViewPagerPgProviderItem> CREATOR = new Parcelable.Creator<ViewPagerPgProviderItem>(){
    @Override
    public ViewPagerPgProviderItem createFromParcel(Parcel in){
      // The name must be read first because it was written first. This class's loader is used to
      // resolve the DynamicText class.
      return new ViewPagerPgProviderItem((DynamicText)in.readParcelable(ViewPagerPgProviderItem.class.getClassLoader()), PgProvider.CREATOR.createFromParcel(in));
    }

    @Override
    public ViewPagerPgProviderItem[] newArray(int size){return new ViewPagerPgProviderItem[size];}
  };
}
