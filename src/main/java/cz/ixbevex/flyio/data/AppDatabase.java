package cz.ixbevex.flyio.data;

import favorites.data.FavoritesDao;

import j.x.n_2;

public abstract class AppDatabase extends n_2 {
    /**
     * The only DAO here; AppDatabase_Impl creates it lazily.
     */
    public abstract FavoritesDao favoritesDao();
}
