// Stand-in for androidx.core.internal.view.SupportMenu (dead code in CardBinding): the type only.
package androidx.appcompat.view.menu;

import androidx.core.internal.view.SupportMenu;

public interface o_2 extends SupportMenu {
}
