/*
 * Turns a PgPlaceMin into immutable view state for a place: flag image, title text, and the
 * favorite toggle's label and checked flag. The outer interface only nests PlaceComponent, whose
 * fromPlace factory derives every field from the place, while NONE and DEFAULT supply a null value
 * and a placeholder. Equality and hashing cover all five fields, so a component equals another
 * only when each of the five matches.
 */
package app.map.component;

import cz.ixbevex.flyio.service.data.PgPlaceMin;
import cz.ixbevex.pgmeteo.R;

import app.text.model.DynamicText;

import kotlin.jvm.internal.Intrinsics;

public interface PlaceComponents {
    public static final class PlaceComponent {

        /**
         * A null constant, so code comparing against NONE is comparing against null.
         */
        public static final PlaceComponent NONE = null;

        /**
         * Placeholder built with the unknown-country flag, empty texts and an unchecked toggle.
         */
        public static final PlaceComponent DEFAULT = new PlaceComponent(
                new PgPlaceMin(0, "", "", 0d, 0d, false),
                R.drawable.ic_flag_unknown,
                DynamicText.EMPTY,
                DynamicText.EMPTY,
                false);

        /**
         * The toggle label follows the favorite state: a place already in favorites gets the
         * remove text, otherwise the add text, and the checked flag equals that same state.
         */
        public static PlaceComponent fromPlace(PgPlaceMin place) {
            Intrinsics.checkNotNullParameter(place, "place");
            return new PlaceComponent(
                    place,
                    place.getCountryCode().getFlagResource(),
                    DynamicText.Companion.ofText(place.getName()),
                    DynamicText.Companion.ofResource(
                            place.isInFavorites() ? R.string.remove : R.string.add),
                    place.isInFavorites()
            );
        }

        public final PgPlaceMin place;
        public final int countryFlagImage;
        public final DynamicText placeTitleText;
        public final DynamicText placeFavoriteCheckBoxText;
        public final boolean placeFavoriteCheckBoxChecked;

        /**
         * Place and both texts must be non-null; the flag is a drawable resource id taken as is.
         */
        public PlaceComponent(
                final PgPlaceMin place,
                final int countryFlagImage,
                final DynamicText placeTitleText,
                final DynamicText placeFavoriteCheckBoxText,
                final boolean placeFavoriteCheckBoxChecked) {
            Intrinsics.checkNotNullParameter(place, "place");
            Intrinsics.checkNotNullParameter(placeTitleText, "placeTitleText");
            Intrinsics.checkNotNullParameter(placeFavoriteCheckBoxText, "placeFavoriteCheckBoxText");
            this.place = place;
            this.countryFlagImage = countryFlagImage;
            this.placeTitleText = placeTitleText;
            this.placeFavoriteCheckBoxText = placeFavoriteCheckBoxText;
            this.placeFavoriteCheckBoxChecked = placeFavoriteCheckBoxChecked;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PlaceComponent)) {
                return false;
            }
            PlaceComponent other = (PlaceComponent) o;
            return Intrinsics.areEqual(place, other.place)
                    && countryFlagImage == other.countryFlagImage
                    && Intrinsics.areEqual(placeTitleText, other.placeTitleText)
                    && Intrinsics.areEqual(placeFavoriteCheckBoxText, other.placeFavoriteCheckBoxText)
                    && placeFavoriteCheckBoxChecked == other.placeFavoriteCheckBoxChecked;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 31 and adds the next field, the boolean
            // adding 1 or 0; e.g. all hashes 0, flag 2, checked true gives (2*31)=62, then
            // 62*31=1922, then 1922*31=59582, and finally 59583.
            int result = ((place != null ? place.hashCode() : 0) * 31 + countryFlagImage) * 31;
            result = (result + (placeTitleText != null ? placeTitleText.hashCode() : 0)) * 31;
            result = (result + (placeFavoriteCheckBoxText != null ? placeFavoriteCheckBoxText.hashCode() : 0)) * 31;
            return result + (placeFavoriteCheckBoxChecked ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("PlaceComponent(place=").append(place)
                    .append(", countryFlagImage=").append(countryFlagImage)
                    .append(", placeTitleText=").append(placeTitleText)
                    .append(", placeFavoriteCheckBoxText=").append(placeFavoriteCheckBoxText)
                    .append(", placeFavoriteCheckBoxChecked=").append(placeFavoriteCheckBoxChecked)
                    .append(")").toString();
        }
    }
}
