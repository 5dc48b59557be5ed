package app.api;

public final class ToStringFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        // Null becomes the text "null", never a null reference.
        return String.valueOf(obj);
    }
}
