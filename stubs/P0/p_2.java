// Stand-in for kotlin.jvm.functions.Function2 (only the unreferenced ActionSuspendLambda uses this name).
package P0;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}
