// Shape of the app's missing DataImporter, whose suspend functions left only the unreferenced BankContinuation and ImportContinuation; no behaviour.
package app.api;

import kotlin.coroutines.Continuation;

public final class DataImporter {
    private DataImporter() {
    }

    public static Object importQuestionBank(Object input, Object owner, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object importExam(Object input, Object examJson, Object owner, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
