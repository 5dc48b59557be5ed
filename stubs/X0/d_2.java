// Stand-in for kotlin.text.StringsKt (trim, trimStart, isBlank, contains, split).
package X0;

import java.util.List;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static CharSequence G0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence H0(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static boolean m0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean s0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> z0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
