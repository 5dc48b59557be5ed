// Stand-in for Tink's MutableSerializationRegistry (dead code in CardBinding): shape only.
package s0;

public abstract class h_2 {
    public static h_2 b;

    public abstract l0.b_2 a(n_2 serialization);
}
