// Stand-in for androidx.core.internal.view.SupportMenuItem (dead code in CardBinding): the type only.
package B;

import androidx.core.internal.view.SupportMenuItem;

public interface a_2 extends SupportMenuItem {
}
