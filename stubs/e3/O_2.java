// Stands in for the analytics logger: one channel per level and origin.
package e3;

import F6.r_2;

public class O_2 {
    public final r_2 X = new r_2(), Y = new r_2(), Z = new r_2(), v2 = new r_2(), w2 = new r_2(),
            x2 = new r_2(), y2 = new r_2(), z2 = new r_2(), A2 = new r_2();
}
