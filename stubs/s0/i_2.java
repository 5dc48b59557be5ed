// Stand-in for Tink's KeyParser (dead code in CardBinding): shape only; a is its object identifier.
package s0;

public abstract class i_2 {
    public Object a;
}
