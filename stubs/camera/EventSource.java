// Stand-in for the camera event source type.
package camera;

public interface EventSource {
}
