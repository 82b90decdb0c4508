// Stand-in for an immutable list of language tags.
package imaging;

import java.util.Arrays;
import java.util.List;

public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new Object[0], 0);
    public final List<Object> tags;

    public LocaleSet(Object[] tags, int count) {
        this.tags = Arrays.asList(Arrays.copyOf(tags, count));
    }
}
