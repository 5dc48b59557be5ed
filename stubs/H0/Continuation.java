// Stand-in for kotlin.coroutines.Continuation (only the unreferenced suspend-state classes use this name).
package H0;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
