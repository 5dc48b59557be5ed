// Stand-in for kotlin.jvm.internal.Intrinsics, the same helper as Q0.g_2; e and d take the name first.
package Q0;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void b(Object value) {
        g_2.b(value);
    }

    public static void d(String expression, Object value) {
        g_2.d(expression, value);
    }

    public static void e(String paramName, Object value) {
        g_2.e(paramName, value);
    }

    public static void h(String propertyName) {
        g_2.h(propertyName);
    }
}
