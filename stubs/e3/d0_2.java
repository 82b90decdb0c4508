// Stands in for the table mapping a log level's index to its channel case.
package e3;

public class d0_2 {
    public static final int[] a = {1, 2, 3, 4, 5};
}
