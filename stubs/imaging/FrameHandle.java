// Stand-in for a closable image handle.
package imaging;

public interface FrameHandle {
    void close();
}
