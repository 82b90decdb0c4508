// Stand-in for the frame-available callback type.
package camera;

public interface FrameListener {
}
