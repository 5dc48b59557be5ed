// Stand-in for Tink's PrimitiveSet.Entry (dead code in CardBinding): shape only; c is the output prefix.
package l0;

import x0.Z_2;
import x0.r0_2;

public final class k_2 {
    public final byte[] c;

    public k_2(Object fullPrimitive, Object primitive, byte[] prefix, Z_2 status, r0_2 outputPrefixType, int keyId, Object typeUrl, b_2 key) {
        this.c = prefix;
    }
}
