// Stands in for a future chain: d is its completer once attached.
package J;

public class d_2 {
    public c0.h d;
}
