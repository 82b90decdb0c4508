// Stand-in for the defaults table.
package imaging;

public final class Defaults {
    public static final int VALUE = 0;
}
