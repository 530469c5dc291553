package cz.ixbevex.flyio.data;

import android.content.Context;
import android.database.Cursor;

import favorites.data.FavoritesDao;
import favorites.data.FavoritesDaoImpl;

import j.x.g;
import j.x.m_2;
import j.x.o_2;
import j.x.v.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the open helper and checks on open that the existing favorites table matches the expected
 * schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first read in favoritesDao() sees a fully constructed instance.
   */
  public volatile FavoritesDao _favoritesDao;

  @Override
  public j.z.a.c d(final g config) {
    final o_2 _openCallback = new o_2(config, new o_2.a(1) {
      @Override
      public o_2.b a(final j.z.a.b _db) {
        // Expected schema: three non-null INTEGER columns, id at primary key position 1, no
        // foreign keys, no indices.
        final HashMap<String, c.a> _columnsFavorites = new HashMap<String, c.a>(3);
        _columnsFavorites.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("sort_order", new c.a("sort_order", "INTEGER", true, 0, null, 1));
        _columnsFavorites.put("date_created", new c.a("date_created", "INTEGER", true, 0, null, 1));
        final HashSet<c.b> _foreignKeysFavorites = new HashSet<c.b>(0);
        final HashSet<c.d> _indicesFavorites = new HashSet<c.d>(0);
        final c _infoFavorites = new c("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

        // Reads the columns, foreign keys and indices of the existing table.
        final Cursor _columnsCursor = _db.e0("PRAGMA table_info(`favorites`)");
        final HashMap<String, c.a> _existingColumns = new HashMap<String, c.a>();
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
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new c.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        final HashSet<c.b> _existingForeignKeys = new HashSet<c.b>();
        final Cursor _foreignKeysCursor = _db.e0("PRAGMA foreign_key_list(`favorites`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Mappings are read up front, and the loop moves to each position itself, so the cursor
          // position left by this call does not matter.
          final List<c.c_2> _mappings = c.a(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // The first row of a foreign key describes it, its columns come from the mappings.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              // Composite keys collect every mapping with the same id, keeping mapping order.
              for (c.c_2 _mapping : _mappings) {
                if (_mapping.f == _id) {
                  _fromColumns.add(_mapping.h);
                  _toColumns.add(_mapping.i);
                }
              }
              _existingForeignKeys.add(new c.b(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        final Cursor _indicesCursor = _db.e0("PRAGMA index_list(`favorites`)");
        HashSet<c.d> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<c.d>();
            while (_indicesCursor.moveToNext()) {
              // Only indices created with CREATE INDEX are compared.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final c.d _index = c.b(_db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              // One index that can't be read discards the whole set as null, not just that entry.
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

        final c _existingFavorites = new c("favorites", _existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch the result is invalid, and the message prints both the expected and the
        // found schema.
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new o_2.b(false, "favorites(cz.ixbevex.flyio.model.FavoritePlaceEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        return new o_2.b(true, null);
      }
    }, "9772f2e6f387151c0f84b8c3f0b02b1b", "82545a07ee28f64f9b8d8d69c8a259f8");
    final Context _context = config.b;
    final String _name = config.c;
    // Checked after the callback is built; a null context throws before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final j.z.a.g.c _factory = (j.z.a.g.c) config.a;
    return new j.z.a.g.b(_context, _name, _openCallback, false);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavoritesDao uses no type converters, so its list is empty.
    _typeConvertersMap.put(FavoritesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public m_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only the favorites table is tracked.
    return new m_2(this, _shadowTablesMap, _viewTables, "favorites");
  }

  /**
   * Double-checked locking: the lock is taken only while the field is null, and the second check
   * stops two racing callers from creating two DAOs.
   */
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDaoImpl(this);
        }
        return _favoritesDao;
      }
    }
  }
}
