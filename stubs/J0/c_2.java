// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (only the unreferenced continuation classes BankContinuation and ImportContinuation use this name).
package J0;

import H0.d_2;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(d_2 completion) {
        super(completion);
    }
}
