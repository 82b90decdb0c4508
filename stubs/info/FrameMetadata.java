// Stand-in for the image metadata: transform, tags and timestamp.
package info;

import camera.Tags;

public class FrameMetadata {
    public final Object transform;
    public final Tags tags;
    public final long timestamp;

    public FrameMetadata(Object transform, Tags tags, long timestamp) {
        this.transform = transform;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
