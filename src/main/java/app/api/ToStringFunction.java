/*
 * A Kotlin one-argument function that returns any value's string form, with null becoming "null".
 */
package app.api;

import kotlin.jvm.functions.Function1;

public final class ToStringFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(obj);
    }
}
