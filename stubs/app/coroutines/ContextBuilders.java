// Stand-in for kotlinx.coroutines.BuildersKt (launch with its defaults), the same helper as Y0.u_2.f.
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import Y0.u_2;

public final class ContextBuilders {
    private ContextBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return u_2.f(scope, context, block, mask);
    }
}
