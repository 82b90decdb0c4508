// Stands in for an elliptic-curve public key: point a on the curve of parameters b.
package B7;

import org.bouncycastle.math.ec.ECPoint;

public class x_2 extends b_2 {
    public final ECPoint a;
    public final r_2 b;

    public x_2(ECPoint a, r_2 b) {
        this.a = a;
        this.b = b;
    }
}
