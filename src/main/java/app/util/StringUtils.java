/*
 * Static-only helpers; the private constructor keeps the class from being instantiated.
 */
package app.util;

/**
 * StringBuilder shortcuts for building log and description texts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder builderOf(String text) {
        // A null text throws, as the StringBuilder(String) constructor does.
        return new StringBuilder(text);
    }

    /** A builder that holds first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        // A null second is appended as the four characters null.
        return new StringBuilder(first).append(second);
    }
}
