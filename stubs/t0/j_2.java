// Stand-in for Tink's HmacParameters (dead code in CardBinding): shape only.
package t0;

public final class j_2 {
    public j_2(int keySizeBytes, int tagSizeBytes, c_2 variant, c_2 hashType) {
    }
}
