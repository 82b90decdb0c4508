package metadata;

// Stand-in for request metadata.
public class Metadata {
    public String token;
}
