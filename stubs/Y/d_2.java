// Stand-in for androidx.room.util.TableInfo.Index.
package Y;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * Equality here is identity, unlike TableInfo.Index.
 */
public final class d_2 {
    final TableInfo.Index index;

    public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
        index = new TableInfo.Index(name, unique, columns, orders);
    }
}
