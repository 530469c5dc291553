package favorites.data;

import java.util.List;

import app.favorites.FavoritePlaceEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Favorites storage. Every call takes a continuation and returns Object. getFavoriteIds comes back
 * oldest first, while getAllFavoriteIds has no defined order.
 * Kotlin sees each method as a suspend function, as it does any Java method of that form.
 */
public interface FavoritesDao {

    Object getAllFavoriteIds(Continuation<? super List<Integer>> continuation);

    Object insertFavorite(FavoritePlaceEntity favoritePlaceEntity, Continuation<? super Unit> continuation);

    Object deleteFavorite(FavoritePlaceEntity favoritePlaceEntity, Continuation<? super Unit> continuation);

    Object getFavoriteIds(Continuation<? super List<Integer>> continuation);

    Object getFavorite(int id, Continuation<? super FavoritePlaceEntity> continuation);

    /**
     * Inserts the place's row when isFavorite is true, else deletes it.
     */
    Object setFavorite(int id, boolean isFavorite, Continuation<? super Unit> continuation);
}
