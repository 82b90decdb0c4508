// Stand-in for the data flow; holds the current value.
package streams;

public class DataStream {
    public Object value;
}
