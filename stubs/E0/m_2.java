// Stand-in for kotlin.collections.CollectionsKt (take with the count first, first, last, toList, plus).
package E0;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static <T> T h0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T l0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> m0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> n0(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> p0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
