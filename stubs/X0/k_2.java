// Stand-in for kotlin.text.StringsKt (toIntOrNull).
package X0;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Integer c0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
