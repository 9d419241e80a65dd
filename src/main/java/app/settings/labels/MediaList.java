package app.settings.labels;

import java.util.ArrayList;
import java.util.List;

import tv.renlera.fplayer.model.VideoMetadata;

/**
 * The item being played and the list it plays from. Items are matched by path, since the copies
 * handed over in intents are not the same objects. The play order is the shuffled list when one
 * is given, else the playlist; the item after the current one in that order is the "previous"
 * one, as the lists show the latest first.
 */
public class MediaList {
    private VideoMetadata metadata;
    private final List<VideoMetadata> playlist = new ArrayList<>();
    private final List<VideoMetadata> order = new ArrayList<>();

    public MediaList(VideoMetadata metadata, List<VideoMetadata> playlist, List<VideoMetadata> shuffled) {
        this.metadata = metadata;
        if (playlist != null) {
            this.playlist.addAll(playlist);
        }
        this.order.addAll(shuffled != null && !shuffled.isEmpty() ? shuffled : this.playlist);
    }

    public VideoMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(VideoMetadata metadata) {
        this.metadata = metadata;
    }

    private int indexOfCurrent() {
        if (metadata == null) {
            return -1;
        }
        for (int i = 0; i < order.size(); i++) {
            VideoMetadata item = order.get(i);
            if (item == metadata || (item._fullPath != null && item._fullPath.equals(metadata._fullPath))) {
                return i;
            }
        }
        return -1;
    }

    /** The list's own entry for the item being played, or the item itself when it is not listed. */
    public VideoMetadata getCurrent() {
        int index = indexOfCurrent();
        return index >= 0 ? order.get(index) : metadata;
    }

    /** The item before the current one in play order, or null at the start. */
    public VideoMetadata getNext() {
        int index = indexOfCurrent();
        return index > 0 ? order.get(index - 1) : null;
    }

    /** The item after the current one in play order, or null at the end. */
    public VideoMetadata getPrevious() {
        int index = indexOfCurrent() + 1;
        return index < order.size() ? order.get(index) : null;
    }

    public boolean isLast() {
        int index = indexOfCurrent();
        return index < 0 ? order.isEmpty() : index == order.size() - 1;
    }

    public List<VideoMetadata> getPlaylist() {
        return playlist;
    }

    /** The items in play order. */
    public List<VideoMetadata> getItems() {
        return order;
    }

    /**
     * Holds nothing to free: a released player is prepared again from the same list, and the
     * host still reads the item it was playing.
     */
    public void release() {
    }
}
