// Stand-in for kotlin.jvm.functions.Function0 (dead code: ActivityAction, ActionSuspendLambda).
package P0;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
