// Stand-in for request metadata.
package metadata;

public class Metadata {
    public String token;
}
