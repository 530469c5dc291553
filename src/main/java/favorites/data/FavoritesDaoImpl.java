/*
 * Room data access for the favorites table, whose rows carry id, sort_order and date_created
 * columns. Reads build a RoomSQLiteQuery, run it through CoroutinesRoom.execute without a
 * transaction and with a cancellation signal, and map the cursor inside a Callable. Writes run in
 * a transaction using the two entity adapters built in the constructor, which hold the insert and
 * delete statements. setFavorite only chooses between insertFavorite and deleteFavorite, and every
 * method returns what CoroutinesRoom.execute returns for the caller's continuation.
 */
package favorites.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.about.date.DateConverter;
import app.favorites.FavoritePlaceEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class FavoritesDaoImpl implements FavoritesDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FavoritePlaceEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<FavoritePlaceEntity> deletionAdapter;
    /**
     * Converts an entity's dateCreated to the long stored in date_created.
     */
    public final DateConverter dateConverter = new DateConverter();

    public FavoritesDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<FavoritePlaceEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an exception,
                // which leaves the transaction in insertFavorite unmarked so it rolls back.
                return "INSERT OR ABORT INTO `favorites` (`id`,`sort_order`,`date_created`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoritePlaceEntity entity) {
                // Parameters are 1-based and follow the column order of the INSERT: id,
                // sort_order, date_created.
                statement.bindLong(1, entity.placeId);
                statement.bindLong(2, entity.sortOrder);
                statement.bindLong(3, dateConverter.toMillis(entity.dateCreated));
            }
        };
        new AtomicBoolean(false);

        deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoritePlaceEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoritePlaceEntity entity) {
                // Only placeId is bound, so the other fields of the entity play no part in a
                // delete.
                statement.bindLong(1, entity.placeId);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object getFavoriteIds(Continuation<? super List<Integer>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM favorites ORDER BY date_created ASC", 0);
        // false means no transaction; the cancellation signal lets Room abort the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The list is sized to the row count; an empty table yields an empty list, and
                    // a NULL id becomes a null entry.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    // This runs on every path, including a throw while reading rows, and the
                    // cursor is closed before query.release().
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFavorite(int id, Continuation<? super FavoritePlaceEntity> continuation) {
        // One argument slot, bound to id before the query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<FavoritePlaceEntity>() {
            @Override
            public FavoritePlaceEntity call() {
                FavoritePlaceEntity favoritePlaceEntity = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are looked up by name and a missing one throws, so the mapping does
                    // not depend on the column order of SELECT *.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
                    int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_created");
                    // Only the first row is read; with no matching row the result stays null.
                    if (cursor.moveToFirst()) {
                        int favoriteId = cursor.getInt(idIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long dateCreated = cursor.getLong(dateCreatedIndex);
                        Objects.requireNonNull(dateConverter);
                        // date_created is turned back into a Date by treating the stored long as
                        // milliseconds.
                        favoritePlaceEntity = new FavoritePlaceEntity(favoriteId, sortOrder, new Date(dateCreated));
                    }
                    return favoritePlaceEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFavorite(FavoritePlaceEntity favoritePlaceEntity, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable inside its transaction context.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Room throws here when called on the main thread unless main-thread queries are
                // allowed.
                database.assertNotMainThread();
                database.beginTransaction();
                // The finally makes database.endTransaction() run whether the delete succeeds or throws.
                try {
                    // Bind the entity id, run the delete and release the shared statement.
                    SharedSQLiteStatement statement = deletionAdapter;
                    SupportSQLiteStatement compiledStatement = statement.acquire();
                    try {
                        compiledStatement.bindLong(1, favoritePlaceEntity.placeId);
                        // The affected row count is ignored, so deleting an id that has no row
                        // still succeeds.
                        compiledStatement.executeUpdateDelete();
                    } catch (Throwable e) {
                        statement.release(compiledStatement);
                        throw e;
                    }
                    statement.release(compiledStatement);
                    // Reached only when the delete did not throw; endTransaction then commits, and
                    // otherwise it rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFavorite(FavoritePlaceEntity favoritePlaceEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotMainThread();
                database.beginTransaction();
                // As in deleteFavorite, database.endTransaction() in the finally runs whether the insert
                // succeeds or throws.
                try {
                    // insert acquires the shared statement, binds the entity through the adapter's
                    // bind() and releases the statement.
                    insertionAdapter.insert(favoritePlaceEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The same as modifyFavoriteItemInDb: the row for FavoritePlaceEntity(id) is inserted when
     * isFavorite is true and deleted otherwise.
     */
    @Override
    public Object setFavorite(int id, boolean isFavorite, Continuation<? super Unit> continuation) {
        // Both paths get an entity built from the id alone by its one-argument constructor; delete
        // reads only placeId, while insert also binds whatever sortOrder and dateCreated that
        // constructor sets.
        FavoritePlaceEntity favoritePlaceEntity = new FavoritePlaceEntity(id);
        return isFavorite ? insertFavorite(favoritePlaceEntity, continuation)
                : deleteFavorite(favoritePlaceEntity, continuation);
    }

    @Override
    public Object getAllFavoriteIds(Continuation<? super List<Integer>> continuation) {
        // Apart from the missing ORDER BY this matches getFavoriteIds, including null entries for
        // NULL ids.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM favorites", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
