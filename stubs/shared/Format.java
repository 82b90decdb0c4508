// Stand-in for the string helper that joins parts.
package shared;

public final class Format {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
