// Stand-in for androidx.room.util.TableInfo.Column.
package Y;

import androidx.room.util.TableInfo;

/**
 * Equality here is identity, unlike TableInfo.Column, which compares fields.
 */
public final class a_2 {
    final TableInfo.Column column;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
