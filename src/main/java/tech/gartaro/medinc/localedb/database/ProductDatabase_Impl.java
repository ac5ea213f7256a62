/*
 * Room database implementation for a single products table at schema version 2. createOpenHelper
 * gives RoomOpenHelper a delegate that creates a 26-column table plus the identity-hash row,
 * compares an existing table with the expected layout, and on open records the database and starts
 * invalidation tracking before callbacks run. clearAllTables deletes every product in a
 * transaction, then checkpoints and vacuums the file. productDao lazily builds one ProductDaoImpl
 * that every caller shares.
 */
package tech.gartaro.medinc.localedb.database;

import android.content.Context;

import app.data.ProductDaoImpl;
import app.data.ProductItemDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ProductDatabase_Impl extends ProductDatabase {
  /**
   * Volatile, so the unlocked check in productDao never sees a partly built DAO.
   */
  public volatile ProductItemDao _productDao;

  // Builds the open helper that creates, opens and validates the products schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version Room compares with the file's version to decide whether to
    // migrate; the trailing pair of strings are the identity hash and the legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key and the only NOT NULL column, with no AUTOINCREMENT; the four is_
        // flags and status are nullable INTEGER columns, and every other column, price included,
        // is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `manufactured_by` TEXT, `brand_name` TEXT, `generic_name` TEXT, `strength_size` TEXT, `dosage_type` TEXT, `price` TEXT, `indications` TEXT, `pharmacology` TEXT, `dosage_and_administration` TEXT, `interaction` TEXT, `contraindications` TEXT, `side_effects` TEXT, `pregnancy_and_lactation` TEXT, `precautions_and_warnings` TEXT, `overdose_effects` TEXT, `therapeutic_class` TEXT, `reconstitution` TEXT, `storage_conditions` TEXT, `is_herbal` INTEGER, `is_human_vaccine` INTEGER, `is_animal_vaccine` INTEGER, `is_animal_health` INTEGER, `thumbnail` TEXT, `ads` TEXT, `status` INTEGER, PRIMARY KEY(`id`))");
        // The fixed id together with INSERT OR REPLACE keeps exactly one hash row, however often
        // table creation runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash to RoomOpenHelper; change both together with
        // the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1741bb85375f2b18e1094fc1193b733')");
      }

      // Drops all tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes the products table; the callback loop only requires each registered entry to be
        // non-null.
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        if (ProductDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ProductDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called when the database is created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The entries are checked for null here too; no onCreate callback is called.
        if (ProductDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ProductDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the invalidation tracker and the onOpen callbacks that follow see the
        // open database.
        ProductDatabase_Impl.this.mDatabase = _db;
        ProductDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ProductDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before a migration.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers ahead of a migration; the products schema defines no FTS table
        // itself.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the existing table against the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 26 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(26);
        // Column arguments are name, declared type, NOT NULL, primary-key position, default value
        // and creation source; only id has true and position 1, and every other column has false
        // and 0.
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProducts.put("manufactured_by", new TableInfo.Column("manufactured_by", "TEXT", false, 0, null, 1));
        _columnsProducts.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("generic_name", new TableInfo.Column("generic_name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("strength_size", new TableInfo.Column("strength_size", "TEXT", false, 0, null, 1));
        _columnsProducts.put("dosage_type", new TableInfo.Column("dosage_type", "TEXT", false, 0, null, 1));
        // price is expected as TEXT; changing its type in the CREATE statement alone would make
        // the found layout differ and validation fail.
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsProducts.put("indications", new TableInfo.Column("indications", "TEXT", false, 0, null, 1));
        _columnsProducts.put("pharmacology", new TableInfo.Column("pharmacology", "TEXT", false, 0, null, 1));
        _columnsProducts.put("dosage_and_administration", new TableInfo.Column("dosage_and_administration", "TEXT", false, 0, null, 1));
        _columnsProducts.put("interaction", new TableInfo.Column("interaction", "TEXT", false, 0, null, 1));
        _columnsProducts.put("contraindications", new TableInfo.Column("contraindications", "TEXT", false, 0, null, 1));
        _columnsProducts.put("side_effects", new TableInfo.Column("side_effects", "TEXT", false, 0, null, 1));
        _columnsProducts.put("pregnancy_and_lactation", new TableInfo.Column("pregnancy_and_lactation", "TEXT", false, 0, null, 1));
        _columnsProducts.put("precautions_and_warnings", new TableInfo.Column("precautions_and_warnings", "TEXT", false, 0, null, 1));
        _columnsProducts.put("overdose_effects", new TableInfo.Column("overdose_effects", "TEXT", false, 0, null, 1));
        _columnsProducts.put("therapeutic_class", new TableInfo.Column("therapeutic_class", "TEXT", false, 0, null, 1));
        _columnsProducts.put("reconstitution", new TableInfo.Column("reconstitution", "TEXT", false, 0, null, 1));
        _columnsProducts.put("storage_conditions", new TableInfo.Column("storage_conditions", "TEXT", false, 0, null, 1));
        // The flag columns are INTEGER with notNull false, so a row may leave them NULL.
        _columnsProducts.put("is_herbal", new TableInfo.Column("is_herbal", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_human_vaccine", new TableInfo.Column("is_human_vaccine", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_animal_vaccine", new TableInfo.Column("is_animal_vaccine", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_animal_health", new TableInfo.Column("is_animal_health", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsProducts.put("ads", new TableInfo.Column("ads", "TEXT", false, 0, null, 1));
        _columnsProducts.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        // Both sets are empty, matching the CREATE statement, which declares no foreign keys and
        // no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // Reads the table as it exists in the file for comparison.
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        // A mismatch returns false with the entity class and both layouts in the message; for
        // example, status found as TEXT shows under Found next to the expected INTEGER.
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(tech.gartaro.medinc.localedb.entity.ProductItemEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1741bb85375f2b18e1094fc1193b733", "b1d056083ed68ca9da6b1bfdbb29f93e");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops creation with IllegalArgumentException before the helper factory runs.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory picks the concrete helper, which calls the open callback above when
    // it opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the invalidation tracker for the products table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views to map, so the tracker watches only products.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally closes the transaction even if the delete fails, and rolls it
      // back unless setTransactionSuccessful ran.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `products`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds WAL pages into the main file before VACUUM rebuilds it; VACUUM is
      // skipped while an enclosing transaction is open, since SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the type converters required by each DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ProductItemDao uses no type converters, so it maps to an empty list.
    _typeConvertersMap.put(ProductItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ProductItemDao productDao() {
    // Double-checked creation: once set, the DAO is returned without locking, and the second null
    // test under the lock stops two threads from each creating a ProductDaoImpl.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }
}
