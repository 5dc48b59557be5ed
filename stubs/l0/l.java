// Stand-in for Tink's PrimitiveSet.Prefix (dead code in CardBinding): shape only.
package l0;

public final class l {
    public l(byte[] prefix) {
    }
}
