/*
 * Converts each page of rows from the human vaccine query into ProductItemEntity objects for a
 * limit/offset paging source. The base class loads one page at a time and passes its cursor to
 * convertRows. convertRows finds seven columns by name, reads each with a null check and fills
 * only those fields of a new entity per row.
 */
package app.data;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import tech.gartaro.medinc.localedb.entity.ProductItemEntity;

/**
 * Extends Room's LimitOffsetDataSource, which handles paging and table invalidation. Only the
 * mapping from cursor rows to entities lives here.
 */
public class ProductsByHumanVaccine extends LimitOffsetDataSource<ProductItemEntity> {
	public ProductsByHumanVaccine(DataSource.Factory<Integer, ProductItemEntity> factory, RoomDatabase db, RoomSQLiteQuery statement, boolean isInTransaction, boolean useDistinct, String... tables) {
		super(db, statement, isInTransaction, useDistinct, tables);
	}

	@Override
	public List<ProductItemEntity> convertRows(Cursor cursor) {
		// Lookups are by name, so the SELECT in pageHumanVaccine may list the columns in any
		// order, but all seven names must be present or this throws.
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
		final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(cursor, "generic_name");
		final int _cursorIndexOfTherapeuticClass = CursorUtil.getColumnIndexOrThrow(cursor, "therapeutic_class");
		final int _cursorIndexOfDosageType = CursorUtil.getColumnIndexOrThrow(cursor, "dosage_type");
		final int _cursorIndexOfStrengthSize = CursorUtil.getColumnIndexOrThrow(cursor, "strength_size");
		final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(cursor, "manufactured_by");
		final List<ProductItemEntity> _result = new ArrayList<ProductItemEntity>(cursor.getCount());
		// The loop reads every row from the cursor's starting position. A page with no rows
		// returns an empty list.
		while (cursor.moveToNext()) {
			final ProductItemEntity _item;
			final int _tmpId;
			// id is read without an isNull test, unlike the six text columns below.
			_tmpId = cursor.getInt(_cursorIndexOfId);
			final String _tmpBrand_name;
			if (cursor.isNull(_cursorIndexOfBrandName)) {
				_tmpBrand_name = null;
			} else {
				_tmpBrand_name = cursor.getString(_cursorIndexOfBrandName);
			}
			final String _tmpGeneric_name;
			if (cursor.isNull(_cursorIndexOfGenericName)) {
				_tmpGeneric_name = null;
			} else {
				_tmpGeneric_name = cursor.getString(_cursorIndexOfGenericName);
			}
			final String _tmpTherapeutic_class;
			if (cursor.isNull(_cursorIndexOfTherapeuticClass)) {
				_tmpTherapeutic_class = null;
			} else {
				_tmpTherapeutic_class = cursor.getString(_cursorIndexOfTherapeuticClass);
			}
			final String _tmpDosage_type;
			if (cursor.isNull(_cursorIndexOfDosageType)) {
				_tmpDosage_type = null;
			} else {
				_tmpDosage_type = cursor.getString(_cursorIndexOfDosageType);
			}
			final String _tmpStrength_size;
			if (cursor.isNull(_cursorIndexOfStrengthSize)) {
				_tmpStrength_size = null;
			} else {
				_tmpStrength_size = cursor.getString(_cursorIndexOfStrengthSize);
			}
			final String _tmpManufacturer;
			if (cursor.isNull(_cursorIndexOfManufacturer)) {
				_tmpManufacturer = null;
			} else {
				_tmpManufacturer = cursor.getString(_cursorIndexOfManufacturer);
			}
			// The selected columns arrive in a different order from the constructor's parameters,
			// so each value is placed by position: id, manufacturer, brand, generic, strength,
			// dosage type, then ten nulls, therapeutic class and nine more nulls.
			_item = new ProductItemEntity(_tmpId, _tmpManufacturer, _tmpBrand_name, _tmpGeneric_name, _tmpStrength_size, _tmpDosage_type, null, null, null, null, null, null, null, null, null, null, _tmpTherapeutic_class, null, null, null, null, null, null, null, null, null);
			_result.add(_item);
		}
		return _result;
	}
}
