// Stands in for the analytics host: enabled state, clock (A2), config (Y), storage (Z), worker (w2).
package e3;

public class h0_2 {
    public boolean enabled;
    public final Object A2 = new Object();
    public final u_2 Y = new u_2();
    public final W_2 Z = new W_2();
    public final e0_2 w2 = new e0_2();

    public boolean e() {
        return enabled;
    }

    public e0_2 j() {
        return w2;
    }

    // a component must be created before use
    public static void b(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void d(Object component) {
        b(component);
    }
}
