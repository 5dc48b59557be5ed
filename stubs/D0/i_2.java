// Stand-in for kotlin.Unit (a = INSTANCE).
package D0;

import kotlin.Unit;

public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
