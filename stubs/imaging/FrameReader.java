// Stand-in for the image reader; holds its size, format, capacity, surface, queued frames and listener.
package imaging;

import android.view.Surface;
import dispatch.ListenerAdapter;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class FrameReader {
    final int width;
    final int height;
    final int format;
    final int capacity;
    final Surface surface;
    public final ArrayDeque<Frame> frames = new ArrayDeque<>();
    public ListenerAdapter listener;
    public Executor executor;
    public boolean closed;

    public FrameReader(int width, int height, int format, int capacity, Surface surface) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.capacity = capacity;
        this.surface = surface;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFormat() { return format; }
    public int getCapacity() { return capacity; }
    public Surface surface() { return surface; }

    // The newest frame; older ones are dropped.
    public Frame acquireLatest() {
        Frame latest = frames.pollLast();
        frames.clear();
        return latest;
    }

    public Frame acquireNext() {
        return frames.pollFirst();
    }

    public void setListener(ListenerAdapter listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void clearCallbacks() {
        listener = null;
        executor = null;
    }

    public void close() {
        closed = true;
        frames.clear();
    }
}
