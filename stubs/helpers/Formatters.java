// Stand-in for the formatter table.
package helpers;

import core.TagFormatter;

public final class Formatters {
    public static final TagFormatter DEFAULT = new TagFormatter();
}
