// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (only the unreferenced ActionSuspendLambda uses this name).
package J0;

import H0.d_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2 extends SuspendLambda implements d_2 {
    public j_2(d_2 completion) {
        super(2, completion);
    }

    public abstract d_2 create(Object value, d_2 completion);
}
