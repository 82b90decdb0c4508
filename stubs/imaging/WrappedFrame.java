// Stand-in for the image wrapper with its own size and info around the source frame.
package imaging;

import android.util.Size;
import meta.FrameInfo;

public class WrappedFrame implements Frame {
    public final Frame source;
    final Size size;
    final FrameInfo info;

    public WrappedFrame(Frame source, Size size, FrameInfo info) {
        this.source = source;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() { return size.getWidth(); }

    @Override
    public int getHeight() { return size.getHeight(); }

    @Override
    public FrameInfo getInfo() { return info; }
}
