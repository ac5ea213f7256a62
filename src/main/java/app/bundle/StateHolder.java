/*
 * Abstract SQLite statement base holding a label, an item list and a Room query callback.
 */
package app.bundle;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public abstract class StateHolder implements SupportSQLiteStatement {
    public String label;
    public List<Object> items;

    public RoomDatabase.QueryCallback cacheKey;
}
