// Stand-in for Tink's ParametersSerializer (dead code in CardBinding): shape only; a is the class it serializes.
package s0;

public abstract class b_2 {
    public Class<?> a;
}
