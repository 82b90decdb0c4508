package textutil;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class TextUtil {
    /** Removes the common indent of the lines and a blank first and last line. */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
