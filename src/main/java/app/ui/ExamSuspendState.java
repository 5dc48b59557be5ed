/*
 * Keeps the suspended state of ExamRepository.processExam. On resume, invokeSuspend stores the
 * result, sets the top bit of state and calls processExam again with this object as its
 * continuation and null for the other three arguments.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExamSuspendState extends ContinuationImpl {
    public Object input;
    public Object value;
    public String key;
    public Object result;
    public int state;

    public ExamSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return ExamRepository.processExam(null, null, null, this);
    }
}
