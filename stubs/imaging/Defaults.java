package imaging;

// Stand-in for the defaults table.
public final class Defaults {
    public static final int VALUE = 0;
}
