// Stand-in for a result listener.
package listeners;

public interface Listener {
}
