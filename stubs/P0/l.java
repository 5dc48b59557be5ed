// Stand-in for kotlin.jvm.functions.Function1 (only the unreferenced Room lambda classes use this name).
package P0;

import kotlin.jvm.functions.Function1;

public interface l extends Function1<Object, Object> {
}
