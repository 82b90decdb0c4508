package listeners;

// Stand-in for a result listener.
public interface Listener {
}
