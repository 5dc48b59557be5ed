// Shape of the app's missing ExamRepository, whose suspend functions left only the unreferenced ChapterSuspendState and ExamSuspendState; no behaviour.
package app.ui;

import kotlin.coroutines.Continuation;

public final class ExamRepository {
    private ExamRepository() {
    }

    public static Object processChapter(Object input, String name, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object processExam(Object input, Object value, String key, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
