// Stand-in for the camera image type: its size and info.
package imaging;

import meta.FrameInfo;

public interface Frame {
    int getWidth();
    int getHeight();
    FrameInfo getInfo();
}
