// Stand-in for kotlin.jvm.internal.Intrinsics (the same helper as Q0.g_2); the checks take the name first.
package app.intrinsics;

import Q0.g_2;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        g_2.d(expression, value);
    }

    public static void checkNotNullParameter(String paramName, Object value) {
        g_2.e(paramName, value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        g_2.h(propertyName);
    }
}
