// Stand-in for the camera device: hands the scanner the frames it is given, in order, until the scanner is done.
package device;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public final class CameraFeed {
    public interface FrameListener {
        /** Returns true once the frame was used and no more frames are wanted. */
        boolean onFrame(Bitmap frame);
    }

    private static final List<Bitmap> frames = new ArrayList<>();

    public static synchronized void give(Bitmap frame) {
        frames.add(frame);
    }

    public static synchronized void open(FrameListener listener) {
        while (!frames.isEmpty()) {
            if (listener.onFrame(frames.remove(0))) {
                return;
            }
        }
    }
}
