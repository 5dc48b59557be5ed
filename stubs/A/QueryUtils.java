// Stand-in for androidx.room.util.DBUtil.query, CursorUtil.getColumnIndexOrThrow and StringUtil.appendPlaceholders.
package A;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class QueryUtils {
    private QueryUtils() {
    }

    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query) {
        // This stub always passes maybeCopy false and no cancellation signal, so unlike a
        // DBUtil.query call with maybeCopy true the cursor is never copied into memory, and the
        // query cannot be cancelled.
        return DBUtil.query(db, query, false, null);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
