/*
 * Wraps a SupportSQLiteOpenHelper held in the public delegate field: getDatabaseName, getDelegate
 * and setWriteAheadLoggingEnabled forward to it, while close and both database getters check the
 * transaction field first.
 */
package app.bundle;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, or those calls
     * throw NullPointerException.
     */
    public SupportSQLiteOpenHelper delegate;

    public Session transaction;

    @Override
    public void close() {
        // Session has no members, so this path always fails.
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Same check as close: requireNonNull throws NullPointerException when transaction is
        // null.
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public abstract static class Session implements SupportSQLiteDatabase {

    }

    /**
     * Statement base pairing a label with an ordered list of entries.
     */
    public abstract static class Record implements SupportSQLiteStatement {

        public String label;
        public ArrayList<Object> entries;

    }

}
