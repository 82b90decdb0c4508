// Stands in for elliptic-curve domain parameters: c is the curve.
package B7;

public class r_2 {
    public final h8.h c;

    public r_2(h8.h c) {
        this.c = c;
    }
}
