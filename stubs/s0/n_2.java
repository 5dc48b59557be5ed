// Stand-in for Tink's ProtoKeySerialization (dead code in CardBinding): shape only.
package s0;

import x0.r0_2;

public abstract class n_2 {
    public static n_2 b(Object typeUrl, Object value, Object keyMaterialType, r0_2 outputPrefixType, Integer idRequirement) {
        throw new UnsupportedOperationException();
    }
}
