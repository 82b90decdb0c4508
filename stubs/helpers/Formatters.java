package helpers;

import core.TagFormatter;

// Stand-in for the formatter table.
public final class Formatters {
    public static final TagFormatter DEFAULT = new TagFormatter();
}
