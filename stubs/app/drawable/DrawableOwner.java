// Stand-in for the AndroidX drawable-wrapper interface merged into DrawableCallbackDrawable (dead code): the type only.
package app.drawable;

public interface DrawableOwner {
}
