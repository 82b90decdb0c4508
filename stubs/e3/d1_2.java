// Stands in for the analytics session manager: c is its host.
package e3;

public class d1_2 extends N0.l {
    public final Object c;
    private final Events events = new Events();

    public d1_2(h0_2 host) {
        this.c = host;
    }

    public void j() {}

    public void q() {}

    public W_2 h() {
        return ((h0_2) c).Z;
    }

    public Events k() {
        return events;
    }
}
