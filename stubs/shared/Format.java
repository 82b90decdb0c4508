package shared;

// Stand-in for the string helper that joins parts.
public final class Format {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
