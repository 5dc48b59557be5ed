package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;

/** Coroutine body that runs the given action once. */
public final class ActionSuspendLambda extends J0.j_2 implements P0.p_2 {
    public final P0.a_2 action;

    public ActionSuspendLambda(P0.a_2 _action, H0.d_2 completion) {
        super(completion);
        this.action = _action;
    }

    @Override
    public final H0.d_2 create(Object value, H0.d_2 completion) {
        return new ActionSuspendLambda(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built for this completion and run at once. Its return value is
        // ignored, and the result is always unit.
        ActionSuspendLambda lambda = (ActionSuspendLambda) this.create((Y0.s_2) scope, (H0.d_2) completion);
        Object unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The action runs synchronously here and never suspends.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
