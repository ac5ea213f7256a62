/*
 * Implements NotificationDao on a Room database, mapping NotificationEntity to rows of the
 * notifications table and back. Writes go through CoroutinesRoom.execute, each wrapped in its own
 * transaction, using an insert adapter or a shared delete statement built once in the constructor.
 * Reads return LiveData that reruns a newest-id-first query when Room reports the notifications
 * table changed, so observers see inserts and deletes without polling.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.gartaro.medinc.localedb.entity.NotificationEntity;

public final class NotificationDaoImpl implements NotificationDao {

    /**
     * Shared by every query and write below; the adapters and statements are all bound to this
     * same database.
     */
    public final RoomDatabase db;

    /**
     * Binds the five values in the order of the INSERT column list in createQuery, and is reused
     * across calls rather than prepared again each time.
     */
    public final EntityInsertionAdapter<NotificationEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public NotificationDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             final NotificationEntity entity) {
                // An id of 0 reaches the table as NULL through nullif(?, 0) in the query; any
                // other id is stored as given.
                statement.bindLong(1, entity.getId());
                // Null strings are bound as SQL NULL rather than skipped, so parameter positions 2
                // to 4 stay aligned with the column list.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessage());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                // created_at is bound as a plain long, with no null branch like the text columns.
                statement.bindLong(5, entity.getCreated_at());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception; in
                // insert that exception skips setTransactionSuccessful, so the transaction is
                // rolled back.
                return "INSERT OR ABORT INTO `notifications` (`id`,`title`,`message`,`image`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // One delete statement is compiled once and handed out through acquire and release in
        // deleteAll.
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every notification row is removed.
                return "DELETE FROM notifications";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<NotificationEntity>> getNotifications() {
        // Acquired from Room's pool with zero bind arguments and held by the callable for the
        // LiveData's whole life, since the same query runs again on each invalidation; it goes
        // back only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER by id DESC", 0);
        // The table list tells the invalidation tracker which changes trigger a rerun; false means
        // the query runs outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false,
                new Callable<List<NotificationEntity>>() {
                    @Override
                    public List<NotificationEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                        try {
                            // Column positions are looked up by name on every run; a missing
                            // column throws instead of reading the wrong field.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                            // Sized to the row count; an empty table gives an empty list, never
                            // null.
                            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationEntity _item;
                                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpTitle;
                                // Each text column is checked with isNull so SQL NULL becomes a
                                // Java null rather than an empty or default string.
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpMessage;
                                if (_cursor.isNull(_cursorIndexOfMessage)) {
                                    _tmpMessage = null;
                                } else {
                                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                }
                                final String _tmpImage;
                                if (_cursor.isNull(_cursorIndexOfImage)) {
                                    _tmpImage = null;
                                } else {
                                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                }
                                final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                                // Constructor arguments follow the table's column order: id,
                                // title, message, image, created_at.
                                _item = new NotificationEntity(_tmpId, _tmpTitle, _tmpMessage, _tmpImage, _tmpCreatedAt);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in finally so a mapping failure, such as a missing column,
                            // does not leave the cursor open.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Returns the pooled query only once the callable itself is collected,
                        // because the LiveData may call it again at any invalidation.
                        _statement.release();
                    }
                });
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // true runs the block on Room's transaction dispatcher; the Object result follows the
        // Kotlin suspend convention of returning either the value or a suspension marker.
        return CoroutinesRoom.execute(db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Acquired before the transaction and released in the same finally after
                        // endTransaction, so the shared statement goes back for reuse even when
                        // the delete throws.
                        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                        // Room's check that this blocking transaction is not being opened from
                        // within a suspending transaction.
                        db.assertNotSuspendingTransaction();
                        db.beginTransaction();
                        try {
                            // The affected-row count is discarded; success is reported only
                            // through Unit.
                            _stmt.executeUpdateDelete();
                            // Marked successful only after the delete returns; if it throws,
                            // endTransaction rolls the whole delete back.
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                            deleteAdapter.release(_stmt);
                        }
                    }
                }, continuation);
    }

    @Override
    public Object insert(final NotificationEntity notificationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Same transaction pattern as deleteAll: the insert commits only if
                        // insertionAdapter.insert returns without throwing.
                        db.assertNotSuspendingTransaction();
                        db.beginTransaction();
                        try {
                            // Any row id generated by the insert is discarded here.
                            insertionAdapter.insert(notificationEntity);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                }, continuation);
    }
}
