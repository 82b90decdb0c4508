// Stand-in for the interface that hands out an event source.
package camera;

public interface EventSourceProvider {
    EventSource getEventSource();
}
