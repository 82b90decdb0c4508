// Stand-in for the SDK details.
package imaging;

public class Info {
    public String version;
}
