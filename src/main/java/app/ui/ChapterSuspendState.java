/*
 * Keeps the suspended state of ExamRepository.processChapter. On resume, invokeSuspend stores the
 * result, sets the top bit of state and calls processChapter again with this object as its
 * continuation and null for the other two arguments.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterSuspendState extends ContinuationImpl {
    public Object input;
    public String name;
    public Object result;
    public int state;

    public ChapterSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return ExamRepository.processChapter(null, null, this);
    }
}
