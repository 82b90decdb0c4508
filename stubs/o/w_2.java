// Stands in for a menu presenter's callback.
package o;

public interface w_2 {
    void a(l menu, boolean allMenusAreClosing);

    boolean i(l menu);
}
