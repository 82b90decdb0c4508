// Stand-in for the image info; hands on the metadata's timestamp.
package meta;

import info.FrameMetadata;

public class FrameInfo {
    public final FrameMetadata metadata;

    public FrameInfo(FrameMetadata metadata) {
        this.metadata = metadata;
    }

    public long getTimestamp() {
        return metadata.timestamp;
    }
}
