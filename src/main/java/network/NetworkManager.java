package network;

import java.util.ArrayList;

import rx.Observable;

import tv.renlera.fplayer.model.NetworkConfig;
import tv.renlera.fplayer.model.VideoMetadata;

/**
 * The client of one kind of network server (FTP, SMB, WebDAV), as the players use it.
 */
public interface NetworkManager {
    /**
     * Downloads the subtitles beside a video on the server into the app's cache and gives their
     * local paths.
     */
    Observable<ArrayList<String>> downloadSubtitles(NetworkConfig config, String videoFileName, String dirPath);

    /**
     * The folders and video files in the server's folder dirPath (from its root, ending in "/").
     * Both calls work off the main thread and answer on it.
     */
    Observable<ArrayList<VideoMetadata>> listFolder(NetworkConfig config, String dirPath);
}
