// Stand-in for kotlin.collections.CollectionsKt (listOf, throwIndexOverflow).
package E0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static <T> List<T> c0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void d0() {
        CollectionsKt.throwIndexOverflow();
    }
}
