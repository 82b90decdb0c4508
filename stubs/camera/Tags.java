// Stand-in for the frame tag bundle; EMPTY holds no tags.
package camera;

import java.util.Collections;
import java.util.Map;

public class Tags {
    public static final Tags EMPTY = new Tags(Collections.emptyMap());

    public final Map<String, Object> tags;

    public Tags(Map<String, Object> tags) {
        this.tags = tags;
    }
}
