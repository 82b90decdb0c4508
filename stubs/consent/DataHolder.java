// Stand-in for a holder of three values.
package consent;

public class DataHolder {
    public Object first;
    public Object second;
    public Object third;
}
