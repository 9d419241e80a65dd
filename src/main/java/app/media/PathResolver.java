package app.media;

import java.io.File;
import java.io.IOException;

/**
 * Finds the real location of a media path before a decoder opens it.
 */
public final class PathResolver {
    private PathResolver() {
    }

    /**
     * The canonical path of the file when it differs from the given one (a link, or "." and ".."
     * segments); null when the path is already the real one or cannot be resolved.
     */
    public static String resolvePath(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(path) ? null : canonical;
        } catch (IOException e) {
            return null;
        }
    }
}
