/*
 * Keeps the suspended state of DataImporter.importQuestionBank between resumptions. On resume it
 * stores the value it received and calls that method again, passing itself as the continuation and
 * null for both other arguments.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BankContinuation extends ContinuationImpl {
    public String bankJson;
    public Object owner;
    public Object result;
    public int state;

    public BankContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.state |= Integer.MIN_VALUE;
        return DataImporter.importQuestionBank(null, null, this);
    }
}
