package app.favorites;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import app.text.model.DynamicText;

//common base class of list items
public abstract class ListItem implements Parcelable{
  public final DynamicText title;
  public final int sortIndex;

  /**
   * Subclasses supply the Parcelable implementation; this base holds only the title and sort
   * index.
   */
  public ListItem(@NotNull DynamicText title, int sortIndex){
    this.title = title;
    this.sortIndex = sortIndex;
  }
}
