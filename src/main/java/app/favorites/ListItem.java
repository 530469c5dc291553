package app.favorites;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import app.text.model.DynamicText;

//common base class of list items
public abstract class ListItem implements Parcelable{
  public final DynamicText title;
  public final int icon;

  /**
   * Subclasses supply the Parcelable implementation; this base holds only the title and the
   * icon's drawable resource.
   */
  public ListItem(@NotNull DynamicText title, int icon){
    this.title = title;
    this.icon = icon;
  }
}
