// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (only the unreferenced continuation state classes use this name).
package J0;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
