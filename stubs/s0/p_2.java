// Stand-in for Tink's SerializationRegistry.ParserIndex (dead code in CardBinding): shape only.
package s0;

public final class p_2 {
    public p_2(Class<?> serializationClass, Object objectIdentifier) {
    }
}
