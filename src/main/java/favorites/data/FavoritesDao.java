package favorites.data;

import java.util.List;

import app.favorites.FavoritePlaceEntity;
import m.l_2;
import m.o.d;

/**
 * Favorites storage. Every call takes a continuation and returns Object. getFavoriteIds comes back
 * oldest first, while getAllFavoriteIds has no defined order.
 */
public interface FavoritesDao {

    Object getAllFavoriteIds(d<? super List<Integer>> continuation);

    Object insertFavorite(FavoritePlaceEntity favoritePlaceEntity, d<? super l_2> continuation);

    Object deleteFavorite(FavoritePlaceEntity favoritePlaceEntity, d<? super l_2> continuation);

    Object getFavoriteIds(d<? super List<Integer>> continuation);

    Object getFavorite(int id, d<? super FavoritePlaceEntity> continuation);
}
