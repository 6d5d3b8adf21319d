package id.lanmevia.vpnplus.data.local;

import android.content.Context;

import androidx.room.i_2;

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
   * Volatile is needed so the double-checked lazy init below publishes a fully built DAO.
   */
  public volatile NotificationDao __notificationDao;

  // Creates the open helper for the database.
  @Override
  public q1.d_2 d(
      androidx.room.a_2 configuration
  ) {
    // Schema version 1, the CREATE statement, the validation map and both hashes must change
    // together; a schema edit with one left stale fails validation or open.
    final i_2 _openCallback = new i_2(configuration,
        new i_2.a_2(1) {
          // Creates all tables.
          @Override
          public void a(q1.b_2 _db) {
            _db.w("CREATE TABLE IF NOT EXISTS `notification` (`id_notification` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `caption` TEXT, `content` TEXT, `created_at` TEXT, `expired_at` TEXT, `title_action` TEXT, `action` TEXT)");
            _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // One fixed row with id 42 is upserted, so the table never holds more than one stored
            // hash.
            _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f46a9dd3b80c7d21475fc8d3793d8996')");
          }

          // Drops all tables.
          @Override
          public void b(q1.b_2 _db) {
            _db.w("DROP TABLE IF EXISTS `notification`");
            // Registered callbacks are only null-checked here, so a null entry throws during the
            // drop.
            if (HaboDatabase_Impl.this.g != null) {
              int _size = HaboDatabase_Impl.this.g.size();
              for (int _i = 0; _i < _size; _i++) {
                Objects.requireNonNull(HaboDatabase_Impl.this.g.get(_i));
              }
            }
          }

          // Called when the database is created.
          @Override
          public void c(q1.b_2 _db) {
            if (HaboDatabase_Impl.this.g != null) {
              int _size = HaboDatabase_Impl.this.g.size();
              for (int _i = 0; _i < _size; _i++) {
                Objects.requireNonNull(HaboDatabase_Impl.this.g.get(_i));
              }
            }
          }

          // Called when the database is opened.
          @Override
          public void d(q1.b_2 _db) {
            HaboDatabase_Impl.this.a = _db;
            // The database is stored and passed to k before any registered callback sees it.
            HaboDatabase_Impl.this.k(_db);
            if (HaboDatabase_Impl.this.g != null) {
              int _size = HaboDatabase_Impl.this.g.size();
              for (int _i = 0; _i < _size; _i++) {
                HaboDatabase_Impl.this.g.get(_i).a(_db);
              }
            }
          }

          // Called before a migration.
          @Override
          public void e(q1.b_2 _db) {
          }

          // Called after a migration.
          @Override
          public void f(q1.b_2 _db) {
            p1.c_2.a(_db);
          }

          // Validates the schema of the notification table.
          @Override
          public i_2.b_2 g(
              q1.b_2 _db
          ) {
            // Capacity 8 matches the eight columns in the CREATE statement.
            final HashMap<String, p1.e_2.a_2> _columnsNotification = new HashMap<String, p1.e_2.a_2>(8);
            // Only id_notification is non-null and part of the key; every other column is nullable
            // TEXT.
            _columnsNotification.put("id_notification", new p1.e_2.a_2("id_notification", "INTEGER", true, 1, null, 1));
            _columnsNotification.put("title", new p1.e_2.a_2("title", "TEXT", false, 0, null, 1));
            _columnsNotification.put("caption", new p1.e_2.a_2("caption", "TEXT", false, 0, null, 1));
            _columnsNotification.put("content", new p1.e_2.a_2("content", "TEXT", false, 0, null, 1));
            _columnsNotification.put("created_at", new p1.e_2.a_2("created_at", "TEXT", false, 0, null, 1));
            _columnsNotification.put("expired_at", new p1.e_2.a_2("expired_at", "TEXT", false, 0, null, 1));
            _columnsNotification.put("title_action", new p1.e_2.a_2("title_action", "TEXT", false, 0, null, 1));
            _columnsNotification.put("action", new p1.e_2.a_2("action", "TEXT", false, 0, null, 1));
            final HashSet<p1.e_2.b_2> _foreignKeysNotification = new HashSet<p1.e_2.b_2>(0);
            final HashSet<p1.e_2.d_2> _indicesNotification = new HashSet<p1.e_2.d_2>(0);
            final p1.e_2 _infoNotification = new p1.e_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
            final p1.e_2 _existingNotification = p1.e_2.a(_db, "notification");
            // Any difference in columns, types, nullability or key returns false with the expected
            // and found schemas.
            if (! _infoNotification.equals(_existingNotification)) {
              return new i_2.b_2(false, "notification(id.lanmevia.vpnplus.data.local.entity.NotificationEntity).\n"
                      + " Expected:\n" + _infoNotification + "\n"
                      + " Found:\n" + _existingNotification);
            }
            return new i_2.b_2(true, null);
          }
        }, "f46a9dd3b80c7d21475fc8d3793d8996", "773b1b09cf33e01667a7e529f52275d2");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final q1.d_2.b_2 _sqliteConfig = new q1.d_2.b_2(_context, _name, _openCallback, false);
    final q1.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // Creates the invalidation tracker for the notification table.
  @Override
  public androidx.room.d_2 c() {
    // There are no shadow tables or views, so only the notification table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "notification");
  }

  // Required type converters per DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list means NotificationDao needs no type converters.
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Required auto migration specs.
  @Override
  public Set<Class<? extends o1.a_2>> f() {
    final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // Auto migrations.
  @Override
  public List<o1.b_2> e(
      Map<Class<? extends o1.a_2>, o1.a_2> autoMigrationSpecs) {
    // There are no auto migrations, so any schema upgrade needs a manual migration.
    return Arrays.asList(new o1.b_2[0]);
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking keeps the lock off the hot path, and each database instance ever
    // creates only one DAO.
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
}
