// Stand-in for kotlin.Unit (INSTANCE), the name the generated Room code returns.
package D0;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
