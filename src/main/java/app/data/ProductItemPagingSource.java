/*
 * Turns each page of a product query into ProductItemEntity objects for Room's
 * LimitOffsetDataSource, which runs the query one LIMIT/OFFSET window at a time and hands each
 * window's cursor to convertRows. Only seven columns are read: id, brand and generic names,
 * therapeutic class, dosage type, strength and manufacturer. Every other entity field is left
 * null, so objects from this source never carry the remaining product details even when the table
 * has them.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import tech.gartaro.medinc.localedb.entity.ProductItemEntity;

public class ProductItemPagingSource extends LimitOffsetDataSource<ProductItemEntity> {

    /**
     * All arguments pass straight to LimitOffsetDataSource; tableNames name the tables whose
     * changes invalidate loaded pages, and the query must select every column that convertRows
     * looks up.
     */
    public ProductItemPagingSource(RoomDatabase db,
                                   RoomSQLiteQuery query,
                                   boolean inTransaction,
                                   boolean isCount,
                                   String... tableNames) {
        super(db, query, inTransaction, isCount, tableNames);
    }

    @Override
    public List<ProductItemEntity> convertRows(Cursor cursor) {
        // Indexes are resolved by name once per page; getColumnIndexOrThrow fails if the query
        // left a column out, so a projection missing any of these seven columns is rejected.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
        final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(cursor, "generic_name");
        final int _cursorIndexOfTherapeuticClass = CursorUtil.getColumnIndexOrThrow(cursor,
                "therapeutic_class");
        final int _cursorIndexOfDosageType = CursorUtil.getColumnIndexOrThrow(cursor, "dosage_type");
        final int _cursorIndexOfStrengthSize = CursorUtil.getColumnIndexOrThrow(cursor, "strength_size");
        // The manufactured_by column feeds the entity's manufacturer argument; the table and
        // entity names differ here.
        final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(cursor, "manufactured_by");
        // Presized to the page's row count; an empty page yields an empty list.
        final List<ProductItemEntity> _result = new ArrayList<ProductItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final ProductItemEntity _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpBrandName;
            // Every text column keeps SQL NULL as Java null instead of converting it.
            if (cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
            } else {
                _tmpBrandName = cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpGenericName;
            if (cursor.isNull(_cursorIndexOfGenericName)) {
                _tmpGenericName = null;
            } else {
                _tmpGenericName = cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpTherapeuticClass;
            if (cursor.isNull(_cursorIndexOfTherapeuticClass)) {
                _tmpTherapeuticClass = null;
            } else {
                _tmpTherapeuticClass = cursor.getString(_cursorIndexOfTherapeuticClass);
            }
            final String _tmpDosageType;
            if (cursor.isNull(_cursorIndexOfDosageType)) {
                _tmpDosageType = null;
            } else {
                _tmpDosageType = cursor.getString(_cursorIndexOfDosageType);
            }
            final String _tmpStrengthSize;
            if (cursor.isNull(_cursorIndexOfStrengthSize)) {
                _tmpStrengthSize = null;
            } else {
                _tmpStrengthSize = cursor.getString(_cursorIndexOfStrengthSize);
            }
            final String _tmpManufacturer;
            if (cursor.isNull(_cursorIndexOfManufacturer)) {
                _tmpManufacturer = null;
            } else {
                _tmpManufacturer = cursor.getString(_cursorIndexOfManufacturer);
            }
            // Argument order differs from the column order above: id, manufacturer, brand name,
            // generic name, strength, dosage type, then ten nulls, therapeutic class as the
            // seventeenth argument, and nine more nulls, 26 arguments in all.
            _item = new ProductItemEntity(_tmpId, _tmpManufacturer, _tmpBrandName, _tmpGenericName,
                    _tmpStrengthSize, _tmpDosageType, null, null, null, null, null, null,
                    null, null, null, null, _tmpTherapeuticClass, null, null, null,
                    null, null, null, null, null, null);
            _result.add(_item);
        }
        return _result;
    }
}
