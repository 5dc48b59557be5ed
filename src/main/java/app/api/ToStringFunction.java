package app.api;

public final class ToStringFunction implements P0.l {
    @Override
    public final Object invoke(Object obj) {
        // Null becomes the text "null", never a null reference.
        return String.valueOf(obj);
    }
}
