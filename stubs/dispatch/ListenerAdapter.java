// Stand-in for the reader listener adapter; holds its owner, kind and the frame callback.
package dispatch;

import camera.FrameListener;

public class ListenerAdapter {
    public final Object owner;
    public final int kind;
    public final FrameListener callback;

    public ListenerAdapter(Object owner, int kind, FrameListener callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }
}
