// Stand-in for Tink's KeyStatusType (dead code in CardBinding): shape only.
package x0;

public enum Z_2 {
    ENABLED
}
