package consent;

// Stand-in for a holder of three values.
public class DataHolder {
    public Object first;
    public Object second;
    public Object third;
}
