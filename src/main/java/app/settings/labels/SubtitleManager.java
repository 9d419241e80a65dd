/*
 * Finds a SAMI subtitle for a video, parses it into one or more tracks and shows the cue for the
 * player's current time through the callback. The constructor gathers candidate paths, keeps the
 * first existing SAMI file unless a later one's file name equals the prefix, and loads it. Loading
 * detects the encoding, builds one track per parsed index with a display name, picks one and
 * starts a main-thread tick that polls the player's clock every 100 ms. Track changes, offset
 * changes and seeks all redraw through show, which calls the callback only when the cue changes;
 * release stops the tick.
 */
package app.settings.labels;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import playback.Player;
import playback.SubtitleCallback;
import subtitle.parser.Cue;
import subtitle.parser.SamiParser;
import subtitle.parser.SubtitleTrack;
import tv.renlera.fplayer.model.VideoMetadata;

/**
 * Loads the subtitle of a video and shows its cues as the player's clock passes them. The file is
 * the one given, else one of the downloaded ones or a file beside the video with the same name;
 * the one named by the prefix (the subtitle picked before) wins. Each class of a SAMI file is a
 * track. The offset (milliseconds) moves the cues against the video.
 */
public class SubtitleManager {
    /**
     * Lower case; isSami lower-cases the path first, so ".SMI" matches too.
     */
    private static final String[] EXTENSIONS = {".smi", ".sami"};
    /**
     * Polling period of the tick, in milliseconds.
     */
    private static final long TICK_MS = 100L;

    private final Player player;
    private final SubtitleCallback callback;
    /**
     * Bound to the main looper, so ticks and the callback's updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SubtitleTrack> tracks = new ArrayList<>();
    /**
     * Parallel to tracks: the name at index i belongs to the track at index i.
     */
    private final ArrayList<String> languages = new ArrayList<>();
    private String path = null;
    private SubtitleTrack track = null;
    private boolean enabled = true;
    private boolean playing = false;
    /**
     * Milliseconds added to the cue lookup time; set by seek.
     */
    private long offset = 0L;
    /**
     * The cue last given to the callback, compared by identity to skip repeated updates.
     */
    private Cue shown = null;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick reposts itself, so polling continues until release removes it.
            show(player.getCurrentTime());
            handler.postDelayed(this, TICK_MS);
        }
    };

    public SubtitleManager(Player player, SubtitleCallback callback, VideoMetadata metadata, String subtitlePath,
                           ArrayList<String> embeddedSubtitles, String embeddedPrefix, boolean needsAutoSelect) throws IOException {
        this.player = player;
        this.callback = callback;
        List<String> candidates = new ArrayList<>();
        // An explicit path is the only candidate; downloaded and neighbouring files are then not
        // considered.
        if (subtitlePath != null) {
            candidates.add(subtitlePath);
        } else {
            if (embeddedSubtitles != null) {
                candidates.addAll(embeddedSubtitles);
            }
            // A file next to the video is looked for only for local videos.
            if (metadata != null && metadata._fullPath != null && metadata._fromLocal) {
                // Strips the last extension: "/v/a.b.mp4" becomes "/v/a.b", giving "/v/a.b.smi"
                // and "/v/a.b.sami"; the class excludes "/" so a dot in a folder name is left
                // alone.
                String base = metadata._fullPath.replaceFirst("\\.[^./]*$", "");
                for (String ext : EXTENSIONS) {
                    candidates.add(base + ext);
                }
            }
        }
        String chosen = null;
        for (String candidate : candidates) {
            // A candidate must both have a SAMI extension and exist as a regular file.
            if (isSami(candidate) && new File(candidate).isFile()) {
                // The prefix is compared with the file name only, not the full path.
                if (chosen == null || new File(candidate).getName().equals(embeddedPrefix)) {
                    chosen = candidate;
                }
            }
        }
        // When nothing is found, no track is loaded, isAvailable is false and no tick runs.
        if (chosen != null) {
            load(chosen, needsAutoSelect);
        }
    }

    public static boolean isSami(String path) {
        String lower = path.toLowerCase(Locale.US);
        for (String ext : EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    private void load(String file, boolean autoSelect) throws IOException {
        SamiParser parser = new SamiParser();
        // The encoding is detected first and handed to the parser.
        SubtitleTrack base = parser.parse(file, charsetOf(file));
        path = file;
        // A file with no per-class tracks becomes a single track at index 0; the TreeMap orders
        // tracks by ascending index.
        Map<Integer, SubtitleTrack> byIndex = parser.trackByIndex.isEmpty() ? new TreeMap<>(Collections.singletonMap(0, base)) : new TreeMap<>(parser.trackByIndex);
        for (Map.Entry<Integer, SubtitleTrack> entry : byIndex.entrySet()) {
            // Index 0 is named "Track 1" unless a class maps to it; if several classes share an
            // index, the last one iterated names it.
            String name = "Track " + (entry.getKey() + 1);
            for (Map.Entry<String, Integer> cls : parser.classIds.entrySet()) {
                if (cls.getValue().equals(entry.getKey())) {
                    name = cls.getKey().toUpperCase(Locale.US);
                }
            }
            tracks.add(entry.getValue());
            languages.add(name);
        }
        int selected = 0;
        // Picks the last track whose name starts with the upper-cased device language, for example
        // "EN" for en; with no match the first track stays selected.
        if (autoSelect) {
            String lang = Locale.getDefault().getLanguage().toUpperCase(Locale.US);
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).startsWith(lang)) {
                    selected = i;
                }
            }
        }
        track = tracks.isEmpty() ? null : tracks.get(selected);
        if (track != null) {
            // the manager may arrive after the player started, so it follows the clock at once
            play();
        }
    }

    /** A byte-order mark decides; else UTF-8 when the bytes read as UTF-8, else the Korean code page. */
    public static String charsetOf(String file) throws IOException {
        // The whole file is read into memory for detection.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        byte[] bytes = out.toByteArray();
        // A byte-order mark FF FE selects UTF-16LE, and FE FF below selects UTF-16BE.
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xfe) {
            return "UTF-16LE";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff) {
            return "UTF-16BE";
        }
        try {
            // A new decoder reports malformed input, so any byte sequence invalid as UTF-8 throws;
            // plain ASCII passes as UTF-8.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "MS949";
        }
    }

    public boolean isAvailable() {
        return track != null;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path != null ? new File(path).getName() : null;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setTrack(int index) {
        // An index out of range is ignored and the current track stays.
        if (index >= 0 && index < tracks.size()) {
            track = tracks.get(index);
            // Clearing shown makes the callback update even if the lookup returns the same object.
            shown = null;
            show(player.getCurrentTime());
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // After enabling, shown is null, so the next tick or seek redraws the current cue.
        shown = null;
        callback.setVisible(enabled);
        if (!enabled) {
            // Disabling clears the line on screen as well as hiding the view.
            callback.showSubtitle("");
        }
    }

    /** Follows the player's clock, if not already. */
    public void play() {
        // Guards against posting the tick twice, which would run two polling loops.
        if (!playing) {
            playing = true;
            handler.post(tick);
        }
    }

    /** Shows the cue at the time (microseconds) at once, e.g. after a seek. */
    public void setTime(long timeUs) {
        show(timeUs);
    }

    public void seek(long offsetMs) {
        // Replaces the previous offset rather than adding to it, then redraws at once.
        offset = offsetMs;
        show(player.getCurrentTime());
    }

    public long getOffset() {
        return offset;
    }

    /** Stops following the clock and takes the shown line away, so the next subtitle (or none) starts from an empty view. */
    public void release() {
        playing = false;
        // Removes pending ticks, so no cue is shown after this returns.
        handler.removeCallbacks(tick);
        tracks.clear();
        track = null;
        callback.showSubtitle("");
    }

    private void show(long timeUs) {
        // A missing track or disabled subtitles leave the screen as it is.
        if (track == null || !enabled) {
            return;
        }
        // floorEntry finds the last cue starting at or before the time: 12,345,678 µs is 12,345
        // ms, plus a 500 ms offset looks up 12,845, so a cue starting at 12,800 is shown.
        Map.Entry<Long, Cue> entry = track.captions.floorEntry(timeUs / 1000L + offset);
        Cue cue = entry != null ? entry.getValue() : null;
        if (cue != shown) {
            shown = cue;
            // Cue text is rendered as HTML; no cue clears the line with an empty string.
            callback.showSubtitle(cue != null ? Html.fromHtml(cue.text, Html.FROM_HTML_MODE_LEGACY) : "");
        }
    }
}
