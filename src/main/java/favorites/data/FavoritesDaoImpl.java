package favorites.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import j.v.m_2;
import j.x.f;
import j.x.i_2;
import j.x.j_2;
import j.x.n_2;
import j.x.p_2;
import j.x.r;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.about.date.DateConverter;
import app.favorites.FavoritePlaceEntity;
import m.l_2;
import m.o.d;

@SuppressWarnings("unchecked")
public final class FavoritesDaoImpl implements FavoritesDao {
    public final n_2 database;
    public final j_2<FavoritePlaceEntity> insertionAdapter;
    public final i_2<FavoritePlaceEntity> deletionAdapter;
    public final DateConverter dateConverter = new DateConverter();

    public FavoritesDaoImpl(n_2 database) {
        this.database = database;
        insertionAdapter = new j_2<FavoritePlaceEntity>(database) {
            @Override
            public String c() {
                // OR ABORT makes a row that breaks a table constraint fail with an error instead
                // of replacing the existing row.
                return "INSERT OR ABORT INTO `favorites` (`id`,`sort_order`,`date_created`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);

        deletionAdapter = new i_2<FavoritePlaceEntity>(database) {
            @Override
            public String c() {
                // Rows are matched on id alone, and the other entity fields are ignored. An id
                // with no row deletes nothing and raises no error.
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object getFavoriteIds(d<? super List<Integer>> continuation) {
        // Oldest first, because rows are ordered by date_created ascending.
        p_2 query = p_2.g("SELECT id FROM favorites ORDER BY date_created ASC", 0);
        return f.a(database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = j.x.v.b.a(database, query, false, null);
                try {
                    // The list is sized from the row count. An empty table gives an empty list,
                    // and a NULL id becomes a null element.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    // This runs on every path, including a throw while reading rows, and the
                    // cursor is closed before query.n().
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFavorite(int id, d<? super FavoritePlaceEntity> continuation) {
        p_2 query = p_2.g("SELECT * FROM favorites WHERE id = ?", 1);
        // Binds the id to the single placeholder; SQL parameter positions are 1-based.
        query.S(1, id);
        return f.a(database, false, new CancellationSignal(), new Callable<FavoritePlaceEntity>() {
            @Override
            public FavoritePlaceEntity call() {
                FavoritePlaceEntity favoritePlaceEntity = null;
                Cursor cursor = j.x.v.b.a(database, query, false, null);
                try {
                    // Indices are looked up by name, so the column order returned by SELECT * does
                    // not matter.
                    int idIndex = m_2.f(cursor, "id");
                    int sortOrderIndex = m_2.f(cursor, "sort_order");
                    int dateCreatedIndex = m_2.f(cursor, "date_created");
                    // Only the first row is read, and no matching row returns null.
                    if (cursor.moveToFirst()) {
                        int favoriteId = cursor.getInt(idIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        // date_created holds milliseconds since the epoch, as Date(long) expects;
                        // for example, 60000 is one minute after the epoch.
                        long dateCreated = cursor.getLong(dateCreatedIndex);
                        Objects.requireNonNull(dateConverter);
                        favoritePlaceEntity = new FavoritePlaceEntity(favoriteId, sortOrder, new Date(dateCreated));
                    }
                    return favoritePlaceEntity;
                } finally {
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFavorite(FavoritePlaceEntity favoritePlaceEntity, d<? super l_2> continuation) {
        return f.b(database, true, new Callable<l_2>() {
            @Override
            public l_2 call() {
                database.a();
                database.g();
                // The finally makes database.h() run whether the delete succeeds or throws.
                try {
                    // Bind the entity id, run the delete and release the shared statement.
                    r statement = deletionAdapter;
                    j.z.a.f compiledStatement = statement.a();
                    try {
                        compiledStatement.S(1, favoritePlaceEntity.id);
                        compiledStatement.t();
                    } catch (Throwable e) {
                        statement.d(compiledStatement);
                        throw e;
                    }
                    if (compiledStatement == statement.c) {
                        statement.a.set(false);
                    }
                    database.d.b0().U();
                    return l_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFavorite(FavoritePlaceEntity favoritePlaceEntity, d<? super l_2> continuation) {
        return f.b(database, true, new Callable<l_2>() {
            @Override
            public l_2 call() {
                database.a();
                database.g();
                // As in deleteFavorite, database.h() in the finally runs whether the insert
                // succeeds or throws.
                try {
                    insertionAdapter.e(favoritePlaceEntity);
                    database.d.b0().U();
                    return l_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllFavoriteIds(d<? super List<Integer>> continuation) {
        // There is no ORDER BY, so SQLite returns ids in no guaranteed order. Use getFavoriteIds
        // when order matters.
        p_2 query = p_2.g("SELECT id FROM favorites", 0);
        return f.a(database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = j.x.v.b.a(database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }
}
