// Stand-in for androidx.collection.SimpleArrayMap (dead code in CardBinding).
package n;

import androidx.collection.SimpleArrayMap;

public class l<K, V> extends SimpleArrayMap<K, V> {
}
