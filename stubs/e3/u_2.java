// Stands in for the analytics config: V is the referrer's maximum age; p reads a flag.
package e3;

public class u_2 {
    public static final E_2 V = new E_2(24 * 60 * 60 * 1000L);

    public long p(Object appId, E_2 flag) {
        return flag.a;
    }
}
