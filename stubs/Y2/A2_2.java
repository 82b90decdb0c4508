// Stands in for the precondition helper: fails with the message when the state is wrong.
package Y2;

public class A2_2 {
    public static void f(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
