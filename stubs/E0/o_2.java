// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault with the default 10).
package E0;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int e0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
