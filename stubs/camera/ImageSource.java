// Stand-in for the image reader interface.
package camera;

import android.view.Surface;
import imaging.Frame;
import java.util.concurrent.Executor;

public interface ImageSource {
    Surface getSurface();
    int getWidth();
    int getHeight();
    int getStatus();
    int getLensFacing();
    Frame getCameraConfig();
    Frame getCameraInfo();
    void addListener(FrameListener callback, Executor exec);
    void reset();
    void close();
}
