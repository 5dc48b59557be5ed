// Stand-in for androidx.room.util.TableInfo.ForeignKey.
package Y;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * Equality here is identity, unlike TableInfo.ForeignKey, which compares fields.
 */
public final class b_2 {
    final TableInfo.ForeignKey foreignKey;

    public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
