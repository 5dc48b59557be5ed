package app.ui;

import com.google.gson.Gson;
import app.api.QuestionParser;

import D0.Unit;
import H0.Continuation;
import J0.SuspendLambda;
import P0.Function2;
import Y0.CoroutineScope;

/**
 * Coroutine body that parses a question-bank JSON string with QuestionParser and returns the
 * result.
 */
public final class JsonExportTask extends SuspendLambda implements Function2 {
    public final String json;

    public JsonExportTask(String str, Continuation continuation) {
        super(continuation);
        this.json = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same json.
        return new JsonExportTask(this.json, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonExportTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        A.d_2.U(obj);
        Gson gson = QuestionParser.gson;
        // Parsing runs in whatever context the coroutine was started on. Any exception from the
        // parser propagates to the caller.
        return QuestionParser.parseQuestionBank(this.json);
    }
}
