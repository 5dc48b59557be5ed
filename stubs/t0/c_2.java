// Stand-in for Tink's HmacParameters.HashType / Variant (dead code in CardBinding): shape only.
package t0;

public final class c_2 {
    public static final c_2 g = new c_2();
    public static final c_2 h = new c_2();
    public static final c_2 i = new c_2();
    public static final c_2 j = new c_2();
    public static final c_2 k = new c_2();

    private c_2() {
    }
}
