package tv.renlera.fplayer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One playable item: a local file, a file on a network server, or a stream address, with what is
 * known of it and where its playback stopped.
 */
public class VideoMetadata implements Serializable {
    public String _fullPath;
    public String _dirPath;
    public String _displayFileName;
    public String _displayDirName;
    public String _mimeType;
    /** Length in milliseconds. */
    public long _duration;
    public long _size;
    /** Last-modified time of the file, in epoch milliseconds. */
    public long _date;
    /** When it was last played, in epoch milliseconds. */
    public long _modifiedDate;
    public boolean _fromLocal = true;
    public long _playedTimeSec;
    public int _playedPercent;
    public boolean _haveSubtitle;
    /** A picture of the file saved earlier, shown where no thumbnail is cached for its position. */
    public String _savedThumbPath;
    public boolean isDirectory;
    /** The subtitle chosen in the player, and the one picked by the user from a file. */
    public String defaultSubPath;
    public String customSubPath;
    /** Subtitles downloaded beside a network file, and the subtitle extensions found beside it. */
    public ArrayList<String> networkSubPathList;
    public ArrayList<String> networkSubExtentionList;

    /** A stream address that ExoPlayer plays itself rather than a file the app reads. */
    public boolean isExoSupportUrlVideo() {
        if (_fromLocal || _fullPath == null) {
            return false;
        }
        String path = _fullPath.toLowerCase();
        return path.startsWith("http://") || path.startsWith("https://") || path.startsWith("rtsp://");
    }

    @Override
    public String toString() {
        return "VideoMetadata(" + _fullPath + ", " + _duration + " ms)";
    }
}
