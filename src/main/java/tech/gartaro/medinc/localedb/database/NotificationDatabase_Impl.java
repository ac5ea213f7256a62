package tech.gartaro.medinc.localedb.database;

import android.content.Context;

import app.data.NotificationDao;
import app.data.NotificationDaoImpl;

import app.bundle.k0_2;
import app.bundle.m_2;
import app.bundle.u_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Opens the notifications database with a single table and a lazily built DAO.
 */
public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * Volatile for the double-checked creation in notificationDao().
   */
  public volatile NotificationDao _notificationDao;

  // Builds the open helper that creates, opens and validates the notifications schema.
  @Override
  public i1.c_2 d(m_2 configuration) {
    final k0_2 _openCallback = new k0_2(configuration, new k0_2.a_2(1) {
      // Creates all tables.
      @Override
      public void a(i1.b_2 _db) {
        _db.v("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT, `created_at` INTEGER NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash to k0_2; change both together with
        // the schema.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c962fcafba8d749a19a012667387a4f5')");
      }

      // Drops all tables.
      @Override
      public void b(i1.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `notifications`");
        // Each entry of h must be non-null; a null one throws NullPointerException.
        if (NotificationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NotificationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(NotificationDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called when the database is created.
      @Override
      public void c(i1.b_2 _db) {
        if (NotificationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NotificationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(NotificationDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void d(i1.b_2 _db) {
        // a is assigned before i(_db) and before the h entries run with the open database.
        NotificationDatabase_Impl.this.a = _db;
        NotificationDatabase_Impl.this.i(_db);
        if (NotificationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NotificationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NotificationDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Runs before a migration.
      @Override
      public void f(i1.b_2 _db) {
        h1.c_2.a(_db);
      }

      // Runs after a migration.
      @Override
      public void e(i1.b_2 _db) {
      }

      // Checks the existing table against the expected schema.
      @Override
      public k0_2.b_2 g(i1.b_2 _db) {
        // Capacity 5 fits the five columns; entries must mirror the CREATE statement, true only
        // for NOT NULL columns and 1 only for id.
        final HashMap<String, h1.d_2.a_2> _columnsNotifications = new HashMap<String, h1.d_2.a_2>(5);
        _columnsNotifications.put("id", new h1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("title", new h1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("message", new h1.d_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("image", new h1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("created_at", new h1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<h1.d_2.b_2> _foreignKeysNotifications = new HashSet<h1.d_2.b_2>(0);
        final HashSet<h1.d_2.d_3> _indicesNotifications = new HashSet<h1.d_2.d_3>(0);
        final h1.d_2 _infoNotifications = new h1.d_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final h1.d_2 _existingNotifications = h1.d_2.a(_db, "notifications");
        // Any mismatch, such as a column added in SQL but not here, returns false with both
        // descriptions.
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new k0_2.b_2(false, "notifications(tech.gartaro.medinc.localedb.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new k0_2.b_2(true, null);
      }
    }, "c962fcafba8d749a19a012667387a4f5", "80a43433c09290c126bab3df5e9c4ba0");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is required; the name is passed through as given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(_context, _name, _openCallback, false);
    final i1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // Creates the invalidation tracker for the notifications table.
  @Override
  public u_2 c() {
    // No shadow tables or views, so only notifications is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "notifications");
  }

  // Returns the type converters required by each DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list means NotificationDao needs no type converters.
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao notificationDao() {
    // Fast path without locking once the DAO exists; the locked recheck builds it at most once.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
