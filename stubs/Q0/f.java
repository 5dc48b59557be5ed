// Stand-in for the R8 outlined helpers of the Kotlin compiler output (hash step, string concatenation); no public library class.
package Q0;

public final class f {
    private f() {
    }

    /** One step of a data class hashCode: (value.hashCode() + hash) * multiplier. */
    public static int i(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static String m(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
