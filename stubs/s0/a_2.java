// Stand-in for Tink's ParametersParser (dead code in CardBinding): shape only; a is its object identifier.
package s0;

public abstract class a_2 {
    public Object a;
}
