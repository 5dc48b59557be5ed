// Stand-in for the library helpers merged under A.d_2: kotlin.ResultKt, kotlin.io.CloseableKt, kotlin.collections.CollectionsKt, androidx.core.util.Preconditions.
package A;

import java.io.Closeable;
import java.util.List;

import androidx.core.util.Preconditions;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class d_2 {
    private d_2() {
    }

    public static <T> List<T> E(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void U(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <E> List<E> e(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static void h(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void o(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <E> List<E> r() {
        return CollectionsKt.createListBuilder();
    }
}
