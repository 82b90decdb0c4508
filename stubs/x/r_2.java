// Stands in for the small helpers: joining texts, and a 1-based constant's index.
package x;

public class r_2 {
    public static String e(String... parts) {
        return String.join("", parts);
    }

    public static int k(int constant) {
        return constant - 1;
    }
}
