// Stand-in for Tink's KeySerializer (dead code in CardBinding): shape only; a is the class it serializes.
package s0;

public abstract class j_2 {
    public Class<?> a;
}
