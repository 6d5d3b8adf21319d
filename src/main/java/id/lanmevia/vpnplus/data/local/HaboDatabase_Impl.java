/*
 * Room implementation of the notification database. createOpenHelper builds a delegate that
 * creates, validates and opens the single notification table, and hands it to the configured
 * SQLite helper factory. When a connection opens, onOpen stores it and starts the invalidation
 * tracker, so observers refresh after writes. notificationDao builds one shared DAO lazily, and
 * clearAllTables empties the table and compacts the file.
 */
package id.lanmevia.vpnplus.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.NotificationDao;
import dao.NotificationDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class HaboDatabase_Impl extends HaboDatabase {

  /**
   * Volatile so the unlocked read in notificationDao sees a DAO only after it is fully built.
   */
  public volatile NotificationDao __notificationDao;

  // Creates the open helper for the database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration
  ) {
    // The version 1 given to the delegate matches @Database. The first hash is the one
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // with it on open to tell whether the file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(1) {
          // Creates all tables.
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // These columns must agree with the eight columns expected in onValidateSchema, or
            // opening an existing file fails validation.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id_notification` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `caption` TEXT, `content` TEXT, `created_at` TEXT, `expired_at` TEXT, `title_action` TEXT, `action` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 is the single bookkeeping row; INSERT OR REPLACE overwrites it instead of
            // adding a second one.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f46a9dd3b80c7d21475fc8d3793d8996')");
          }

          // Drops all tables.
          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the entity table is dropped; room_master_table stays and gets its row rewritten
            // when createAllTables runs again.
            _db.execSQL("DROP TABLE IF EXISTS `notification`");
            if (HaboDatabase_Impl.this.mCallbacks != null) {
              int _size = HaboDatabase_Impl.this.mCallbacks.size();
              for (int _i = 0; _i < _size; _i++) {
                Objects.requireNonNull(HaboDatabase_Impl.this.mCallbacks.get(_i));
              }
            }
          }

          // Called when the database is created.
          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            if (HaboDatabase_Impl.this.mCallbacks != null) {
              int _size = HaboDatabase_Impl.this.mCallbacks.size();
              for (int _i = 0; _i < _size; _i++) {
                Objects.requireNonNull(HaboDatabase_Impl.this.mCallbacks.get(_i));
              }
            }
          }

          // Called when the database is opened.
          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // Stored before the invalidation tracker and the registered callbacks run, so each of
            // them sees the open database.
            HaboDatabase_Impl.this.mDatabase = _db;
            HaboDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (HaboDatabase_Impl.this.mCallbacks != null) {
              int _size = HaboDatabase_Impl.this.mCallbacks.size();
              for (int _i = 0; _i < _size; _i++) {
                HaboDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          // Called before a migration.
          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
          }

          // Called after a migration.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Removes any full-text sync triggers left after a migration; this schema defines no
            // full-text tables.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          // Validates the schema of the notification table.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(
              SupportSQLiteDatabase _db
          ) {
            // Capacity 8 matches the eight columns. Each Column takes name, type, not-null flag,
            // primary key position, default and origin. Only id_notification is not null, with
            // position 1, and the seven text columns have position 0.
            final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(8);
            _columnsNotification.put("id_notification", new TableInfo.Column("id_notification", "INTEGER", true, 1, null, 1));
            _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            _columnsNotification.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
            _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
            _columnsNotification.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
            _columnsNotification.put("expired_at", new TableInfo.Column("expired_at", "TEXT", false, 0, null, 1));
            _columnsNotification.put("title_action", new TableInfo.Column("title_action", "TEXT", false, 0, null, 1));
            _columnsNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
            // TableInfo.read takes the actual table layout from the open file. Any difference in
            // columns, keys or indices yields a failed result, which RoomOpenHelper turns into an
            // exception during open.
            final TableInfo _existingNotification = TableInfo.read(_db, "notification");
            if (! _infoNotification.equals(_existingNotification)) {
              return new RoomOpenHelper.ValidationResult(false, "notification(id.lanmevia.vpnplus.data.local.entity.NotificationEntity).\n"
                      + " Expected:\n" + _infoNotification + "\n"
                      + " Found:\n" + _existingNotification);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "f46a9dd3b80c7d21475fc8d3793d8996", "773b1b09cf33e01667a7e529f52275d2");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before the SQLite configuration is built, since that configuration
    // requires it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the invalidation tracker for the notification table.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, the tracker watches just the notification table; a write
    // there notifies observers of queries on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
  }

  // Required type converters per DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // NotificationDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Required auto migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Auto migrations.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock stops two threads from each creating one.
    if (__notificationDao != null) {
      return __notificationDao;
    } else {
      synchronized(this) {
        if(__notificationDao == null) {
          __notificationDao = new NotificationDao_Impl(this);
        }
        return __notificationDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so it is committed as one step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM; the returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
