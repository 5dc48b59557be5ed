// Stand-in for Tink's Key (dead code in CardBinding): shape only; a is the empty output prefix.
package l0;

public abstract class b_2 {
    public static final byte[] a = new byte[0];
}
