// Stand-in for androidx.lifecycle.LifecycleOwnerKt.
package androidx.lifecycle;

public final class L_2 {
    private L_2() {
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
