/*
 * Wraps QuestionParser.parseQuestionBank as a coroutine body, so a JSON string captured at
 * construction is parsed inside a coroutine started elsewhere. The body never suspends and returns
 * the parser's result as the coroutine's value.
 */
package app.ui;

import com.google.gson.Gson;
import app.api.QuestionParser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ParseQuestionBankTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String json;

    public ParseQuestionBankTask(String json, Continuation continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same captured JSON. invoke then runs
        // that instance at once with Unit as the starting value.
        return new ParseQuestionBankTask(this.json, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseQuestionBankTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed earlier result is rethrown here before any parsing happens.
        ResultKt.throwOnFailure(obj);
        Gson gson = QuestionParser.gson;
        return QuestionParser.parseQuestionBank(this.json);
    }
}
