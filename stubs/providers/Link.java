// Stand-in for a chain link; holds the next link.
package providers;

public class Link {
    public Object next;
}
