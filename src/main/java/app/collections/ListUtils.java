/*
 * Wraps an array as a fixed-size list backed by that array.
 */
package app.collections;

import java.util.List;

public class ListUtils {

    public static <T> List<T> asList(T[] array) {
        return java.util.Arrays.asList(array);
    }
}
