// Stand-in for kotlin.coroutines.Continuation (only unreferenced lambda and continuation classes use this name).
package H0;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
