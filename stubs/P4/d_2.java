// Stands in for the JSON encoder's settings, held as given for its writer.
package P4;

public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public boolean d;
}
