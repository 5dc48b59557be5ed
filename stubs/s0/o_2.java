// Stand-in for Tink's ProtoParametersSerialization (dead code in CardBinding): the type only.
package s0;

public abstract class o_2 {
}
