// Shape of the app's missing ExamRepository, whose suspend function left only the unreferenced ChapterSuspendState; no behaviour.
package app.ui;

import kotlin.coroutines.Continuation;

public final class ExamRepository {
    private ExamRepository() {
    }

    public static Object processChapter(Object input, String name, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
