package imaging;

// Stand-in for the SDK details.
public class Info {
    public String version;
}
