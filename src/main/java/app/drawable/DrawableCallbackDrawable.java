package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Abstract drawable that also receives drawable callbacks.
 */
public abstract class DrawableCallbackDrawable extends Drawable implements Drawable.Callback, DrawableOwner {

    /**
     * Each subclass supplies its own reaction to an updated drawable.
     */
    public abstract void onDrawableUpdated(Drawable drawable);
}
