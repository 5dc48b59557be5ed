// Stand-in for emoji2's flatbuffer MetadataList (dead code in CardBinding): shape only; a is the table position, d its buffer, a(int) the field offset.
package P;

public abstract class b_2 {
    public int a;
    public Object d;

    public abstract int a(int vtableOffset);
}
