package cz.ixbevex.flyio.data;

import android.content.Context;
import android.database.Cursor;

import favorites.data.FavoritesDao;
import favorites.data.FavoritesDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first check in favoritesDao sees a fully built instance created on
   * another thread.
   */
  public volatile FavoritesDao _favoritesDao;

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM all block on disk I/O, so this refuses to run on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful runs before endTransaction; an
      // exception skips that call and the delete rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorites`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed; a full WAL checkpoint writes logged pages back into the
      // main database file, and the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if the caller had an outer transaction open,
      // endTransaction leaves it open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1; the two hash strings after the delegate are the
    // identities RoomOpenHelper checks against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      /**
       * The favorites table as the checks below expect it, then Room's master table with the
       * identity hash.
       */
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // id is the only primary-key column, which is why onValidateSchema expects pk position 1
        // for id and 0 for the other two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
            new Object[] {42, "9772f2e6f387151c0f84b8c3f0b02b1b"});
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Called for destructive migration: the table is dropped first, then each registered
        // callback is told; the null check covers a database built without callbacks.
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // Forwards first-time creation to every registered callback, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The open database is recorded and the invalidation tracker is set up on it before any
        // callback runs, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before migration steps run; onPostMigrate below does nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected shape of favorites: every column is a NOT NULL INTEGER with no default, and pk
        // is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(3);
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        _columnsFavorites.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, 1));
        // The entity declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

        // Reads the columns, foreign keys and indices of the existing table.
        final Cursor _columnsCursor = _db.query("PRAGMA table_info(`favorites`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              // notnull comes back as 0 or 1 and is turned into a boolean.
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              // pk is 0 for columns outside the primary key and otherwise the column's 1-based
              // position in it, so an intact table reads 1 for id.
              final int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`favorites`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Reads and sorts all rows up front; readForeignKeyMappings walks the cursor, which is
          // why the loop below positions it explicitly.
          final List<ForeignKeyMapping> _mappings = readForeignKeyMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // The first row of a foreign key describes it, its columns come from the mappings.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              // Example: a key with id 0 over two columns gives rows seq 0 and seq 1; only the seq
              // 0 row builds a ForeignKey, taking both from/to pairs, in seq order, from the
              // sorted mappings.
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (ForeignKeyMapping _mapping : _mappings) {
                if (_mapping.id == _id) {
                  _fromColumns.add(_mapping.from);
                  _toColumns.add(_mapping.to);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        final Cursor _indicesCursor = _db.query("PRAGMA index_list(`favorites`)");
        HashSet<TableInfo.Index> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only indices created with CREATE INDEX are compared.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(_db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              // If any index cannot be read, the whole set becomes null rather than holding only
              // some of the indices.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingFavorites = new TableInfo("favorites", _existingColumns, _existingForeignKeys, _existingIndices);
        // Compares the expected table with what was read; on a mismatch the message names the
        // entity class and prints both descriptions.
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(cz.ixbevex.flyio.model.FavoritePlaceEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // All columns, foreign keys and indices matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9772f2e6f387151c0f84b8c3f0b02b1b", "82545a07ee28f64f9b8d8d69c8a259f8");
    final Context _context = config.context;
    final String _name = config.name;
    // The helper configuration needs a context, so a missing one fails here with an explicit
    // message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Factory _factory = config.sqliteOpenHelperFactory;
    // The configured factory builds the actual helper, with the RoomOpenHelper above as its
    // callback, so creation, migration and open events reach the delegate.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavoritesDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(FavoritesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only favorites is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites");
  }

  @Override
  public FavoritesDao favoritesDao() {
    // Fast path with no locking once the DAO exists.
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both passed the first check still
        // create only one instance.
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDaoImpl(this);
        }
        return _favoritesDao;
      }
    }
  }

  /**
   * One row of PRAGMA foreign_key_list: the key's id, the column's position in the key and the
   * column pair it maps.
   */
  private static final class ForeignKeyMapping implements Comparable<ForeignKeyMapping> {
    final int id;
    final int sequence;
    final String from;
    final String to;

    ForeignKeyMapping(int id, int sequence, String from, String to) {
      this.id = id;
      this.sequence = sequence;
      this.from = from;
      this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyMapping other) {
      // Orders by key id, then by column position, e.g. (1,0) < (1,1) < (2,0); onValidateSchema
      // relies on this to list each key's columns in order.
      final int _idComparison = Integer.compare(id, other.id);
      return _idComparison != 0 ? _idComparison : Integer.compare(sequence, other.sequence);
    }
  }

  /**
   * Reads every row of a PRAGMA foreign_key_list cursor, sorted by key id and then by the column's
   * position in the key.
   */
  private static List<ForeignKeyMapping> readForeignKeyMappings(final Cursor _cursor) {
    final int _idIndex = _cursor.getColumnIndex("id");
    final int _seqIndex = _cursor.getColumnIndex("seq");
    final int _fromIndex = _cursor.getColumnIndex("from");
    final int _toIndex = _cursor.getColumnIndex("to");
    final List<ForeignKeyMapping> _mappings = new ArrayList<ForeignKeyMapping>();
    // Positions the cursor absolutely, so its position before the call does not matter.
    for (int _position = 0; _position < _cursor.getCount(); _position++) {
      _cursor.moveToPosition(_position);
      _mappings.add(new ForeignKeyMapping(_cursor.getInt(_idIndex), _cursor.getInt(_seqIndex),
          _cursor.getString(_fromIndex), _cursor.getString(_toIndex)));
    }
    Collections.sort(_mappings);
    return _mappings;
  }

  /**
   * Reads the columns of one index in index order, leaving out rowid and expression entries
   * (negative cid). Returns null when the pragma lacks the expected columns.
   */
  private static TableInfo.Index readIndex(final SupportSQLiteDatabase _db, final String _name, final boolean _unique) {
    // The index name is an identifier, which a PRAGMA does not take as a bound parameter.
    final Cursor _cursor = _db.query("PRAGMA index_xinfo(`" + _name + "`)");
    try {
      final int _seqnoIndex = _cursor.getColumnIndex("seqno");
      final int _cidIndex = _cursor.getColumnIndex("cid");
      final int _columnNameIndex = _cursor.getColumnIndex("name");
      if (_seqnoIndex == -1 || _cidIndex == -1 || _columnNameIndex == -1) {
        return null;
      }
      // Keyed by seqno so names come out in index order whatever order the rows arrive in; e.g.
      // rows (seqno 1, "b") then (seqno 0, "a") give [a, b].
      final TreeMap<Integer, String> _columns = new TreeMap<Integer, String>();
      while (_cursor.moveToNext()) {
        if (_cursor.getInt(_cidIndex) < 0) {
          continue;
        }
        _columns.put(_cursor.getInt(_seqnoIndex), _cursor.getString(_columnNameIndex));
      }
      return new TableInfo.Index(_name, _unique, new ArrayList<String>(_columns.values()));
    } finally {
      // Runs on every path, including the early null return.
      _cursor.close();
    }
  }
}
