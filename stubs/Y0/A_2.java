// Stand-in for kotlinx.coroutines.Dispatchers.
package Y0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class A_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private A_2() {
    }
}
