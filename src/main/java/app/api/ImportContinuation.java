/*
 * Carries the suspended state of DataImporter.importExam between resumptions. On resume it records
 * the incoming value and calls importExam again, passing itself as the continuation and null for
 * all three other arguments.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public String examJson;
    public Object input;
    public Object owner;
    public Object result;
    public int state;

    public ImportContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.state |= Integer.MIN_VALUE;
        return DataImporter.importExam(null, null, null, this);
    }
}
