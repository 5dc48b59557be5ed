// Stand-in for kotlin.collections.EmptyList (through CollectionsKt.emptyList).
package E0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class v_2 {
    public static final List a = CollectionsKt.emptyList();

    private v_2() {
    }
}
