package tech.gartaro.medinc.localedb.database;

import android.content.Context;

import app.data.ProductDaoImpl;
import app.data.ProductItemDao;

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
 * Opens the products database with a single table and a lazily built DAO.
 */
public final class ProductDatabase_Impl extends ProductDatabase {
  /**
   * Volatile for the double-checked creation in productDao().
   */
  public volatile ProductItemDao _productDao;

  // Builds the open helper that creates, opens and validates the products schema.
  @Override
  public i1.c_2 d(m_2 configuration) {
    final k0_2 _openCallback = new k0_2(configuration, new k0_2.a_2(2) {
      // Creates all tables.
      @Override
      public void a(i1.b_2 _db) {
        // Only id is NOT NULL; it has no AUTOINCREMENT, unlike notifications, and every other
        // column accepts null.
        _db.v("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `manufactured_by` TEXT, `brand_name` TEXT, `generic_name` TEXT, `strength_size` TEXT, `dosage_type` TEXT, `price` TEXT, `indications` TEXT, `pharmacology` TEXT, `dosage_and_administration` TEXT, `interaction` TEXT, `contraindications` TEXT, `side_effects` TEXT, `pregnancy_and_lactation` TEXT, `precautions_and_warnings` TEXT, `overdose_effects` TEXT, `therapeutic_class` TEXT, `reconstitution` TEXT, `storage_conditions` TEXT, `is_herbal` INTEGER, `is_human_vaccine` INTEGER, `is_animal_vaccine` INTEGER, `is_animal_health` INTEGER, `thumbnail` TEXT, `ads` TEXT, `status` INTEGER, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash to k0_2; change both together with
        // the schema.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1741bb85375f2b18e1094fc1193b733')");
      }

      // Drops all tables.
      @Override
      public void b(i1.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `products`");
        // Each entry of h must be non-null; a null one throws NullPointerException.
        if (ProductDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(ProductDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called when the database is created.
      @Override
      public void c(i1.b_2 _db) {
        if (ProductDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(ProductDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void d(i1.b_2 _db) {
        // a is assigned before i(_db) and before the h entries run with the open database.
        ProductDatabase_Impl.this.a = _db;
        ProductDatabase_Impl.this.i(_db);
        if (ProductDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProductDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.h.get(_i).a(_db);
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
        // Capacity 26 matches the 26 columns of the CREATE statement; each entry must agree with
        // it, true only for id and 1 only for id.
        final HashMap<String, h1.d_2.a_2> _columnsProducts = new HashMap<String, h1.d_2.a_2>(26);
        _columnsProducts.put("id", new h1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProducts.put("manufactured_by", new h1.d_2.a_2("manufactured_by", "TEXT", false, 0, null, 1));
        _columnsProducts.put("brand_name", new h1.d_2.a_2("brand_name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("generic_name", new h1.d_2.a_2("generic_name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("strength_size", new h1.d_2.a_2("strength_size", "TEXT", false, 0, null, 1));
        _columnsProducts.put("dosage_type", new h1.d_2.a_2("dosage_type", "TEXT", false, 0, null, 1));
        // price is declared TEXT, matching the CREATE statement.
        _columnsProducts.put("price", new h1.d_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsProducts.put("indications", new h1.d_2.a_2("indications", "TEXT", false, 0, null, 1));
        _columnsProducts.put("pharmacology", new h1.d_2.a_2("pharmacology", "TEXT", false, 0, null, 1));
        _columnsProducts.put("dosage_and_administration", new h1.d_2.a_2("dosage_and_administration", "TEXT", false, 0, null, 1));
        _columnsProducts.put("interaction", new h1.d_2.a_2("interaction", "TEXT", false, 0, null, 1));
        _columnsProducts.put("contraindications", new h1.d_2.a_2("contraindications", "TEXT", false, 0, null, 1));
        _columnsProducts.put("side_effects", new h1.d_2.a_2("side_effects", "TEXT", false, 0, null, 1));
        _columnsProducts.put("pregnancy_and_lactation", new h1.d_2.a_2("pregnancy_and_lactation", "TEXT", false, 0, null, 1));
        _columnsProducts.put("precautions_and_warnings", new h1.d_2.a_2("precautions_and_warnings", "TEXT", false, 0, null, 1));
        _columnsProducts.put("overdose_effects", new h1.d_2.a_2("overdose_effects", "TEXT", false, 0, null, 1));
        _columnsProducts.put("therapeutic_class", new h1.d_2.a_2("therapeutic_class", "TEXT", false, 0, null, 1));
        _columnsProducts.put("reconstitution", new h1.d_2.a_2("reconstitution", "TEXT", false, 0, null, 1));
        _columnsProducts.put("storage_conditions", new h1.d_2.a_2("storage_conditions", "TEXT", false, 0, null, 1));
        // The four is_ flags and status are nullable INTEGER here, as in the CREATE statement.
        _columnsProducts.put("is_herbal", new h1.d_2.a_2("is_herbal", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_human_vaccine", new h1.d_2.a_2("is_human_vaccine", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_animal_vaccine", new h1.d_2.a_2("is_animal_vaccine", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("is_animal_health", new h1.d_2.a_2("is_animal_health", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("thumbnail", new h1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        _columnsProducts.put("ads", new h1.d_2.a_2("ads", "TEXT", false, 0, null, 1));
        _columnsProducts.put("status", new h1.d_2.a_2("status", "INTEGER", false, 0, null, 1));
        final HashSet<h1.d_2.b_2> _foreignKeysProducts = new HashSet<h1.d_2.b_2>(0);
        final HashSet<h1.d_2.d_3> _indicesProducts = new HashSet<h1.d_2.d_3>(0);
        final h1.d_2 _infoProducts = new h1.d_2("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final h1.d_2 _existingProducts = h1.d_2.a(_db, "products");
        // Any mismatch, such as a column renamed in SQL but not here, returns false with both
        // descriptions.
        if (!_infoProducts.equals(_existingProducts)) {
          return new k0_2.b_2(false, "products(tech.gartaro.medinc.localedb.entity.ProductItemEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        return new k0_2.b_2(true, null);
      }
    }, "a1741bb85375f2b18e1094fc1193b733", "b1d056083ed68ca9da6b1bfdbb29f93e");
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

  // Creates the invalidation tracker for the products table.
  @Override
  public u_2 c() {
    // No shadow tables or views, so only products is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "products");
  }

  // Returns the type converters required by each DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list means ProductItemDao needs no type converters.
    _typeConvertersMap.put(ProductItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ProductItemDao productDao() {
    // Fast path without locking once the DAO exists; the locked recheck builds it at most once.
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
