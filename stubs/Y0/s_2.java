// Stand-in for kotlinx.coroutines.CoroutineScope (only the unreferenced ActionSuspendLambda uses this name).
package Y0;

import kotlinx.coroutines.CoroutineScope;

public interface s_2 extends CoroutineScope {
}
