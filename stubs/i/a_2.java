// Stand-in for androidx.appcompat.view.ActionMode.Callback as merged into CardBinding (dead code): the type only.
package i;

public interface a_2 {
}
