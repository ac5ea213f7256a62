/*
 * Reads and writes rows of the products table through a Room database. The three writes, save,
 * remove and deleteAll, each run one prepared statement inside a transaction as a suspend call.
 * The insert, delete-by-id and delete-all statements are set up once in the constructor against
 * the same database and reused on every call. findById returns LiveData that reruns its query when
 * the products table changes. Each of the seven page methods binds a LIKE pattern into a pooled
 * query and wraps it in a legacy DataSource that is converted to a PagingSource. The paged queries
 * select only seven columns, so their row mappers can fill only those fields.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.gartaro.medinc.localedb.entity.ProductItemEntity;

/**
 * DAO for the `products` table. Writes run as suspend calls through CoroutinesRoom.execute. Reads return LiveData
 * or a paging source built on a statement that is bound once per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductItemDao {
  // Shared by the write helpers, the LiveData query and every paging source, so all statements and
  // invalidation tracking run against this one database.
  public final RoomDatabase database;

  // Room's insertion adapter reuses its compiled statement across saves and calls bind below once
  // per entity before executing it.
  public final EntityInsertionAdapter<ProductItemEntity> insertAdapter;

  // Used only by remove. Its bind fills the single id placeholder of the delete query.
  public final EntityDeletionOrUpdateAdapter<ProductItemEntity> deleteAdapter;

  // One shared statement with no parameters. deleteAll must acquire it and release it on every
  // path so the next call can reuse it.
  public final SharedSQLiteStatement deleteAllStatement;

  // Only createQuery and the binding logic are supplied here. Room builds each statement from its
  // createQuery when the statement is acquired.
  public ProductDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ProductItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE, a row that collides with an existing row on a key or unique
        // constraint replaces that row instead of raising an error. The 26 column names fix the
        // placeholder order: placeholder 7 is price and 26 is status, and bind must follow the
        // same numbering.
        return "INSERT OR REPLACE INTO `products` (`id`,`manufactured_by`,`brand_name`,`generic_name`,`strength_size`,`dosage_type`,`price`,`indications`,`pharmacology`,`dosage_and_administration`,`interaction`,`contraindications`,`side_effects`,`pregnancy_and_lactation`,`precautions_and_warnings`,`overdose_effects`,`therapeutic_class`,`reconstitution`,`storage_conditions`,`is_herbal`,`is_human_vaccine`,`is_animal_vaccine`,`is_animal_health`,`thumbnail`,`ads`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductItemEntity entity) {
        // id is bound without a null check. Every other field is tested first, so bindString and
        // bindLong never receive null, and a null field takes the bindNull branch at its own index.
        statement.bindLong(1, entity.getId());
        if (entity.getManufactured_by() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getManufactured_by());
        }
        if (entity.getBrand_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBrand_name());
        }
        if (entity.getGeneric_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGeneric_name());
        }
        if (entity.getStrength_size() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrength_size());
        }
        if (entity.getDosage_type() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDosage_type());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPrice());
        }
        if (entity.getIndications() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIndications());
        }
        if (entity.getPharmacology() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPharmacology());
        }
        if (entity.getDosage_and_administration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDosage_and_administration());
        }
        if (entity.getInteraction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getInteraction());
        }
        if (entity.getContraindications() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getContraindications());
        }
        if (entity.getSide_effects() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSide_effects());
        }
        if (entity.getPregnancy_and_lactation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPregnancy_and_lactation());
        }
        if (entity.getPrecautions_and_warnings() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPrecautions_and_warnings());
        }
        if (entity.getOverdose_effects() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOverdose_effects());
        }
        if (entity.getTherapeutic_class() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTherapeutic_class());
        }
        if (entity.getReconstitution() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getReconstitution());
        }
        if (entity.getStorage_conditions() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getStorage_conditions());
        }
        // The four is_ flags and status (index 26) are bound through bindLong like id, while text
        // fields go through bindString. Keep that split in step with the field types.
        if (entity.is_herbal() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.is_herbal());
        }
        if (entity.is_human_vaccine() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.is_human_vaccine());
        }
        if (entity.is_animal_vaccine() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.is_animal_vaccine());
        }
        if (entity.is_animal_health() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.is_animal_health());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getThumbnail());
        }
        if (entity.getAds() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getAds());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatus());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ProductItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose id equals the bound value are removed. An id that matches nothing
        // deletes nothing and raises no error.
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductItemEntity item) {
        statement.bindLong(1, item.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of products is removed. There are no placeholders, so
        // nothing is bound before it runs.
        final String _query = "DELETE  FROM products";
        return _query;
      }
    };
  }

  @Override
  public Object save(final ProductItemEntity item,
      final Continuation<? super Unit> continuation) {
    // The true argument runs the callable as a transactional write through CoroutinesRoom. The
    // returned Object is the suspend-function result for the continuation, which is why save
    // appears to its callers as a suspend call.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The try/finally ends the transaction whether or not the statement throws; it is marked
        // successful only after the statement succeeded.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so the endTransaction in the finally
          // rolls the insert back and the error reaches the caller's coroutine.
          insertAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final ProductItemEntity item,
      final Continuation<? super Unit> continuation) {
    // handle returns the number of rows deleted, but that count is discarded. Removing an entity
    // whose id is absent therefore completes normally.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is marked successful only if the delete returns normally. The finally
        // ends it on both paths.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // Only id is bound, so the row with that id is removed.
          deleteAdapter.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Unlike save and remove, this uses the single shared statement from the constructor, so it
    // must be handed back with release on both the success and the failure path.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens. There is no finally: the catch ends
        // the transaction itself and the success path ends it after the try, so each path ends it
        // exactly once. Adding a finally would end it twice.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        final Unit _result;
        try {
          // The count of deleted rows is ignored, so running this on an already empty table is not
          // an error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable e) {
          // Failure order is endTransaction, then release of the statement, then the exception
          // propagates.
          database.endTransaction();
          deleteAllStatement.release(_stmt);
          // The original Throwable is rethrown after cleanup, so the caller's coroutine sees the
          // database error unchanged.
          throw e;
        }
        database.endTransaction();
        // hand the shared statement back for reuse
        deleteAllStatement.release(_stmt);
        return _result;
      }
    }, continuation);
  }

  @Override
  public LiveData<ProductItemEntity> findById(final int id) {
    final String _sql = "SELECT * FROM products WHERE id =?";
    // acquire takes a pooled query object sized for one argument. It is bound once here and kept
    // for the life of the LiveData instead of being rebound on each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // With the table list {"products"}, any committed change to that table reruns call while the
    // LiveData has active observers. The false flag means the query does not run inside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<ProductItemEntity>() {
      @Override
      public void finalize() {
        // The pooled query is handed back only when this callable is garbage collected, so it
        // stays bound to id for every rerun of call until then.
        _statement.release();
      }

      @Override
      public ProductItemEntity call() throws Exception {
        // With maybeCopy false and a null cancellation signal, the cursor is read directly and
        // cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so their position in the table does not matter. A missing
          // column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfManufacturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactured_by");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
          final int _cursorIndexOfStrengthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "strength_size");
          final int _cursorIndexOfDosageType = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfIndications = CursorUtil.getColumnIndexOrThrow(_cursor, "indications");
          final int _cursorIndexOfPharmacology = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacology");
          final int _cursorIndexOfDosageAndAdministration = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage_and_administration");
          final int _cursorIndexOfInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction");
          final int _cursorIndexOfContraindications = CursorUtil.getColumnIndexOrThrow(_cursor, "contraindications");
          final int _cursorIndexOfSideEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "side_effects");
          final int _cursorIndexOfPregnancyAndLactation = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_and_lactation");
          final int _cursorIndexOfPrecautionsAndWarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "precautions_and_warnings");
          final int _cursorIndexOfOverdoseEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "overdose_effects");
          final int _cursorIndexOfTherapeuticClass = CursorUtil.getColumnIndexOrThrow(_cursor, "therapeutic_class");
          final int _cursorIndexOfReconstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "reconstitution");
          final int _cursorIndexOfStorageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_conditions");
          final int _cursorIndexOfIsHerbal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_herbal");
          final int _cursorIndexOfIsHumanVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_human_vaccine");
          final int _cursorIndexOfIsAnimalVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_animal_vaccine");
          final int _cursorIndexOfIsAnimalHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_animal_health");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfAds = CursorUtil.getColumnIndexOrThrow(_cursor, "ads");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ProductItemEntity _result;
          // Only the first row is read. When no row has that id, the LiveData value becomes null
          // rather than an error, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read without an isNull test, unlike every other column in this method.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpManufactured_by;
            if (_cursor.isNull(_cursorIndexOfManufacturedBy)) {
              _tmpManufactured_by = null;
            } else {
              _tmpManufactured_by = _cursor.getString(_cursorIndexOfManufacturedBy);
            }
            final String _tmpBrand_name;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrand_name = null;
            } else {
              _tmpBrand_name = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpGeneric_name;
            if (_cursor.isNull(_cursorIndexOfGenericName)) {
              _tmpGeneric_name = null;
            } else {
              _tmpGeneric_name = _cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpStrength_size;
            if (_cursor.isNull(_cursorIndexOfStrengthSize)) {
              _tmpStrength_size = null;
            } else {
              _tmpStrength_size = _cursor.getString(_cursorIndexOfStrengthSize);
            }
            final String _tmpDosage_type;
            if (_cursor.isNull(_cursorIndexOfDosageType)) {
              _tmpDosage_type = null;
            } else {
              _tmpDosage_type = _cursor.getString(_cursorIndexOfDosageType);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpIndications;
            if (_cursor.isNull(_cursorIndexOfIndications)) {
              _tmpIndications = null;
            } else {
              _tmpIndications = _cursor.getString(_cursorIndexOfIndications);
            }
            final String _tmpPharmacology;
            if (_cursor.isNull(_cursorIndexOfPharmacology)) {
              _tmpPharmacology = null;
            } else {
              _tmpPharmacology = _cursor.getString(_cursorIndexOfPharmacology);
            }
            final String _tmpDosage_and_administration;
            if (_cursor.isNull(_cursorIndexOfDosageAndAdministration)) {
              _tmpDosage_and_administration = null;
            } else {
              _tmpDosage_and_administration = _cursor.getString(_cursorIndexOfDosageAndAdministration);
            }
            final String _tmpInteraction;
            if (_cursor.isNull(_cursorIndexOfInteraction)) {
              _tmpInteraction = null;
            } else {
              _tmpInteraction = _cursor.getString(_cursorIndexOfInteraction);
            }
            final String _tmpContraindications;
            if (_cursor.isNull(_cursorIndexOfContraindications)) {
              _tmpContraindications = null;
            } else {
              _tmpContraindications = _cursor.getString(_cursorIndexOfContraindications);
            }
            final String _tmpSide_effects;
            if (_cursor.isNull(_cursorIndexOfSideEffects)) {
              _tmpSide_effects = null;
            } else {
              _tmpSide_effects = _cursor.getString(_cursorIndexOfSideEffects);
            }
            final String _tmpPregnancy_and_lactation;
            if (_cursor.isNull(_cursorIndexOfPregnancyAndLactation)) {
              _tmpPregnancy_and_lactation = null;
            } else {
              _tmpPregnancy_and_lactation = _cursor.getString(_cursorIndexOfPregnancyAndLactation);
            }
            final String _tmpPrecautions_and_warnings;
            if (_cursor.isNull(_cursorIndexOfPrecautionsAndWarnings)) {
              _tmpPrecautions_and_warnings = null;
            } else {
              _tmpPrecautions_and_warnings = _cursor.getString(_cursorIndexOfPrecautionsAndWarnings);
            }
            final String _tmpOverdose_effects;
            if (_cursor.isNull(_cursorIndexOfOverdoseEffects)) {
              _tmpOverdose_effects = null;
            } else {
              _tmpOverdose_effects = _cursor.getString(_cursorIndexOfOverdoseEffects);
            }
            final String _tmpTherapeutic_class;
            if (_cursor.isNull(_cursorIndexOfTherapeuticClass)) {
              _tmpTherapeutic_class = null;
            } else {
              _tmpTherapeutic_class = _cursor.getString(_cursorIndexOfTherapeuticClass);
            }
            final String _tmpReconstitution;
            if (_cursor.isNull(_cursorIndexOfReconstitution)) {
              _tmpReconstitution = null;
            } else {
              _tmpReconstitution = _cursor.getString(_cursorIndexOfReconstitution);
            }
            final String _tmpStorage_conditions;
            if (_cursor.isNull(_cursorIndexOfStorageConditions)) {
              _tmpStorage_conditions = null;
            } else {
              _tmpStorage_conditions = _cursor.getString(_cursorIndexOfStorageConditions);
            }
            // The four flags and status are boxed Integers, so a NULL column stays null instead of
            // turning into 0. For example, a row with is_herbal NULL yields null here, while a row
            // with 1 yields 1.
            final Integer _tmpIs_herbal;
            if (_cursor.isNull(_cursorIndexOfIsHerbal)) {
              _tmpIs_herbal = null;
            } else {
              _tmpIs_herbal = _cursor.getInt(_cursorIndexOfIsHerbal);
            }
            final Integer _tmpIs_human_vaccine;
            if (_cursor.isNull(_cursorIndexOfIsHumanVaccine)) {
              _tmpIs_human_vaccine = null;
            } else {
              _tmpIs_human_vaccine = _cursor.getInt(_cursorIndexOfIsHumanVaccine);
            }
            final Integer _tmpIs_animal_vaccine;
            if (_cursor.isNull(_cursorIndexOfIsAnimalVaccine)) {
              _tmpIs_animal_vaccine = null;
            } else {
              _tmpIs_animal_vaccine = _cursor.getInt(_cursorIndexOfIsAnimalVaccine);
            }
            final Integer _tmpIs_animal_health;
            if (_cursor.isNull(_cursorIndexOfIsAnimalHealth)) {
              _tmpIs_animal_health = null;
            } else {
              _tmpIs_animal_health = _cursor.getInt(_cursorIndexOfIsAnimalHealth);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpAds;
            if (_cursor.isNull(_cursorIndexOfAds)) {
              _tmpAds = null;
            } else {
              _tmpAds = _cursor.getString(_cursorIndexOfAds);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            // The arguments are positional and follow the same order as the INSERT column list,
            // from id first to status twenty-sixth. A swapped pair of String arguments would still
            // compile but land in the wrong fields.
            _result = new ProductItemEntity(_tmpId,_tmpManufactured_by,_tmpBrand_name,_tmpGeneric_name,_tmpStrength_size,_tmpDosage_type,_tmpPrice,_tmpIndications,_tmpPharmacology,_tmpDosage_and_administration,_tmpInteraction,_tmpContraindications,_tmpSide_effects,_tmpPregnancy_and_lactation,_tmpPrecautions_and_warnings,_tmpOverdose_effects,_tmpTherapeutic_class,_tmpReconstitution,_tmpStorage_conditions,_tmpIs_herbal,_tmpIs_human_vaccine,_tmpIs_animal_vaccine,_tmpIs_animal_health,_tmpThumbnail,_tmpAds,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a column lookup or the constructor
          // throws. The LiveData itself stays registered with the tracker.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageAnimalVaccine(final String name) {
    // The != 0 test keeps rows whose is_animal_vaccine is any nonzero value. A NULL flag compares
    // as unknown, so that row is dropped just as a 0 would be. Sorting by LOWER(brand_name) places
    // "aspirin" and "Aspirin" together regardless of case.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE is_animal_vaccine != 0 AND brand_name LIKE ? ORDER BY LOWER(brand_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and brand_name LIKE NULL is never true, so the result is empty
    // rather than every row. The caller supplies any wildcards: "para%" matches brand names
    // starting with para, while "para" alone matches only that exact name, ignoring case for ASCII
    // letters.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // Each call builds a fresh factory, converts it and invokes it once, giving one new
    // PagingSource over this bound statement. Once that source is invalidated, a replacement has
    // to come from calling this method again.
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductItemPagingSource(database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageHumanVaccine(final String name) {
    // Same shape as pageAnimalVaccine, but filtered on is_human_vaccine with the same != 0 rule,
    // so a NULL or 0 flag excludes the row.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE is_human_vaccine != 0 AND brand_name LIKE ? ORDER BY LOWER(brand_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // The factory passes itself as the first argument of ProductsByHumanVaccine. That class's
    // convertRows maps the seven selected columns of each page by name.
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductsByHumanVaccine(this,database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageByGenericName(final String name) {
    // There is no flag filter here: any row whose generic_name matches is returned. Results are
    // sorted case-insensitively by generic_name instead of brand_name.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE  generic_name LIKE ? ORDER BY LOWER(generic_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductItemPagingSource(database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageAnimalHealth(final String name) {
    // Filters on is_animal_health with the same != 0 rule, so a row whose flag is NULL or 0 never
    // appears.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE is_animal_health != 0 AND brand_name LIKE ? ORDER BY LOWER(brand_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductItemPagingSource(database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageByTherapeuticClass(final String name) {
    // Matches and sorts on therapeutic_class. A pattern such as "%bio%" matches any class
    // containing bio in any ASCII letter case.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE  therapeutic_class LIKE ? ORDER BY LOWER(therapeutic_class) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // ProductsByTherapeuticClass looks up the seven selected columns by name, so this SELECT list
    // must keep those exact names.
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductsByTherapeuticClass(this,database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageByBrandName(final String name) {
    // The broadest brand search: no flag filter, only the LIKE pattern on brand_name with a
    // case-insensitive sort.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE brand_name LIKE ? ORDER BY LOWER(brand_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductItemPagingSource(database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, ProductItemEntity> pageHerbal(final String name) {
    // The is_herbal != 0 test limits results to rows flagged herbal with a nonzero value.
    final String _sql = "SELECT id, brand_name, generic_name, therapeutic_class, dosage_type, strength_size,manufactured_by FROM products WHERE is_herbal != 0 AND brand_name LIKE ? ORDER BY LOWER(brand_name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // ProductsByHerbal receives this factory, the database and the bound statement, and converts
    // the cursor rows of each page.
    return new DataSource.Factory<Integer, ProductItemEntity>() {
      @Override
      public DataSource<Integer, ProductItemEntity> create() { return new ProductsByHerbal(this,database,_statement,false,false,"products"); }
    }.asPagingSourceFactory().invoke();
  }
}
