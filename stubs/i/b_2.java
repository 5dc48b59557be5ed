// Stand-in for androidx.appcompat.view.ActionMode (dead code in CardBinding): the type only.
package i;

public abstract class b_2 extends androidx.appcompat.view.ActionMode {
}
