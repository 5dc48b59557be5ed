// Stand-in for androidx.activity.Cancellable (dead field in BackPressedCallbackHolder).
package androidx.activity;

public interface u_2 extends Cancellable {
}
