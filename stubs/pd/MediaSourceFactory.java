package pd;

import java.io.File;

/**
 * Stand-in for the source factory of the unidentified media-server library the app uses to cast
 * (see od.StreamServer).
 */
public final class MediaSourceFactory {
    private MediaSourceFactory() {
    }

    /** A source for a "file://" address of an existing file; null for anything else. */
    public static MediaSource create(String url) {
        if (url == null || !url.startsWith("file://")) {
            return null;
        }
        File file = new File(url.substring("file://".length()));
        return file.isFile() ? new MediaSource(file) : null;
    }
}
