// Stand-in for Tink's OutputPrefixType (dead code in CardBinding): shape only.
package x0;

public enum r0_2 {
    RAW
}
