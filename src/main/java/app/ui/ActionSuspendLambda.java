/*
 * Wraps a Function0 as a coroutine body that can be handed to a coroutine builder. It runs the
 * action exactly once and completes with Unit, with no suspension point in between.
 */
package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that runs the given action once. */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionSuspendLambda(Function0 _action, Continuation completion) {
        super(2, completion);
        this.action = _action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionSuspendLambda(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resume value.
        ActionSuspendLambda lambda = (ActionSuspendLambda) this.create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failed Result, so the action never runs after a
        // failure.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
