package pd;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Stand-in for the stream source of the unidentified media-server library the app uses to cast
 * (see od.StreamServer): one local file that the server streams.
 */
public class MediaSource {
    private final File file;
    private long length = -1;
    private String mimeType = "application/octet-stream";

    MediaSource(File file) {
        this.file = file;
    }

    /** Reads the file's length and its media type, named by its extension. */
    public void prepare() {
        length = file.length();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
            if (type != null) {
                mimeType = type;
            }
        }
    }

    public long getLength() {
        return length;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The file's bytes from the given offset on. */
    public InputStream open(long offset) throws IOException {
        InputStream in = new FileInputStream(file);
        long skipped = 0;
        while (skipped < offset) {
            long n = in.skip(offset - skipped);
            if (n <= 0) {
                break;
            }
            skipped += n;
        }
        return in;
    }
}
