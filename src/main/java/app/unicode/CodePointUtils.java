package app.unicode;

/**
 * Utility class for handling unicode code points.
 */
@Deprecated
public class CodePointUtils {

    /**
     * Make Java string/character sequence to code points (integer) array.
     *
     * @param string Input string
     * @return Code points array.
     */
    @Deprecated
    public static int[] toCodePoints(CharSequence string) {
        // The array has one slot per char, and a surrogate pair fills only one slot, so it is
        // shrunk to the used length at the end.
        int[] codePoints = new int[string.length()];
        int codePointsIndex = 0;
        for (int i = 0; i < string.length(); ++i) {
            char c = string.charAt(i);
            if (c >= 0xdc00 && c <= 0xdfff) {
                // c is the tail surrogate.
                if (i != 0 &&
                        (char) codePoints[codePointsIndex-1] >= 0xd800 && (char) codePoints[codePointsIndex-1] <= 0xdbff) {
                    // Merge two chars as a code point.
                    codePoints[codePointsIndex-1] = Character.toCodePoint((char) codePoints[codePointsIndex-1], c);
                    continue;
                }
            }
            // BMP chars and unpaired surrogates, high or low, are stored as their own char value.
            codePoints[codePointsIndex++] = c;
        }
        // When no pairs were merged, the working array is returned as is.
        if (codePointsIndex == codePoints.length) {
            return codePoints;
        }
        int[] newCodePoints = new int[codePointsIndex];
        System.arraycopy(codePoints, 0, newCodePoints, 0, codePointsIndex);
        return newCodePoints;
    }

    /**
     * Compares a string prefix to the given code point.
     *
     * @param string The CharSequence whose prefix is compared
     * @param key    The code point to compare with
     * @return {@code -1} for an empty string; the difference of the first char that differs from the
     * UTF-16 form of {@code key}; otherwise the string length minus the length of that form, so
     * {@code 0} when {@code string} represents the same code point as {@code key}.
     */
    @Deprecated
    public static int compareCodePoint(CharSequence string, int key) {
        if (key < 0 || key > 0x10FFFF) {
            throw new IllegalArgumentException();
        }
        if (string.length() == 0) {
            return -1;
        }
        char leading1 = string.charAt(0);
        // A negative value means key is in the BMP and fits in a single char.
        int trailingValue = key - 0x10000;
        if (trailingValue < 0) {
            if (leading1 == key) {
                return string.length() - 1;
            }
            return leading1 - key;
        }
        // For a supplementary key, the high surrogate is 0xD800 plus the top ten bits. Example:
        // 0x1F600 gives trailingValue 0xF600, high 0xD83D, low 0xDE00.
        if (leading1 != (0xD800 + (trailingValue >>> 10))) {
            return leading1 - (0xD800 + (trailingValue >>> 10));
        }
        if (string.length() > 1) {
            if (string.charAt(1) != (0xDC00 + (trailingValue & 0x3FF))) {
                return string.charAt(1) - (0xDC00 + (trailingValue & 0x3FF));
            }
        }
        // A string holding only the matching high surrogate returns -1. A full pair returns 0, and
        // any extra chars make the result positive.
        return string.length() - 2;
    }

    /**
     * Returns the desired code point when the string has single code point, regardless of surrogate
     * pairs.
     *
     * @param string Goal CharSequence
     * @return The desired code point, or {@code Integer.MAX_VALUE} otherwise.
     */
    @Deprecated
    public static int getSingleCodePoint(CharSequence string) {
        // One code point takes one or two chars, so any other length fails at once.
        if (string.length() < 1 || string.length() > 2) {
            return Integer.MAX_VALUE;
        }

        int codePoint = Character.codePointAt(string, 0);
        // A BMP value must come from exactly one char and a supplementary one from exactly two.
        // This rejects two BMP chars, and a high surrogate followed by a non-low char.
        if ((codePoint < 65536) != (1 == string.length())) {
            return Integer.MAX_VALUE;
        }
        return codePoint;
    }
}
