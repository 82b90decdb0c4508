// Stands in for an elliptic curve, handing on to BouncyCastle's curve.
package h8;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public class h {
    public final ECCurve a;

    public h(ECCurve a) {
        this.a = a;
    }

    // bytes of one field element
    public int k() {
        return (a.getFieldSize() + 7) / 8;
    }

    public ECPoint g(byte[] encoded) {
        return a.decodePoint(encoded);
    }
}
