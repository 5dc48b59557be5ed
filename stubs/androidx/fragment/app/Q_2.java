// Stand-in for androidx.fragment.app.FragmentManager (dead constructor in BackPressedCallbackHolder): the type only.
package androidx.fragment.app;

public abstract class Q_2 {
}
