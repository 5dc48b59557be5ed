// Stand-in for Tink's SerializationRegistry.SerializerIndex (dead code in CardBinding): shape only.
package s0;

public final class q_2 {
    public q_2(Class<?> objectClass, Class<?> serializationClass) {
    }
}
