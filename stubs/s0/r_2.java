// Stand-in for Tink's SerializationRegistry (dead code in CardBinding): shape only; its four maps.
package s0;

import java.util.Map;

public abstract class r_2 {
    public Map a;
    public Map b;
    public Map c;
    public Map d;
}
