// Stand-in for kotlin.text.StringsKt (startsWith).
package X0;

import kotlin.text.StringsKt;

public final class l {
    private l() {
    }

    public static boolean k0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
