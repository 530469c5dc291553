/*
 * Abstract Room database with one DAO for favorites; AppDatabase_Impl supplies the schema and the
 * DAO wiring.
 */
package cz.ixbevex.flyio.data;

import favorites.data.FavoritesDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * File name of the database.
     */
    public static final String NAME = "app-db";

    public abstract FavoritesDao favoritesDao();
}
