// Stand-in for Tink's Keyset.Key (dead code in CardBinding): shape only; A() is its KeyData.
package x0;

public abstract class f0 {
    public abstract KeyData A();

    public abstract int B();

    public abstract r0_2 C();

    public abstract Z_2 D();

    /** Tink's KeyData: type URL, value, key material type. */
    public abstract static class KeyData {
        public abstract Object A();

        public abstract Object B();

        public abstract Object C();
    }
}
