// Stand-in for the value that wraps a link.
package providers;

public class LinkValue {
    public final Link link;

    public LinkValue(Link link) {
        this.link = link;
    }
}
