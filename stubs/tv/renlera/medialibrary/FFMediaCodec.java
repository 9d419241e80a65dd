/*
 * Only MP4/MOV box trees are parsed, by readBoxes recursing through readBox into one Track per
 * trak. Unlike FFmpeg, which probes many container formats, this stub opens a Matroska, AVI or
 * MPEG-TS file with ptr 0. fill then copies two tracks into the fields: the first video track
 * whose codec is in CODECS, and the first sound track if its codec is known there.
 */
package tv.renlera.medialibrary;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's native FFmpeg media codec (a JNI library that is not here). It reads the
 * header of an MP4/MOV file in Java (ftyp, moov/mvhd, trak/tkhd, mdia/mdhd/hdlr, stbl/stsd/stts)
 * and serves the video track's frame times in place of decoded frames: it decodes no picture and
 * no sound. A file whose header it cannot read, or whose codec is not in its table, opens with
 * ptr 0, as the native open does when it fails. Besides local paths it opens the addresses FFmpeg
 * opens: http(s) and ftp through Java's URL handlers, smb through jcifs's. The header is read in
 * one forward pass, so a remote file is read as a stream.
 */
public class FFMediaCodec {
    // fourcc, FFmpeg codec name, long name, MIME type of the platform decoders
    private static final String[][] CODECS = {
            {"avc1", "h264", "H.264 / AVC / MPEG-4 AVC / MPEG-4 part 10", "video/avc"},
            {"avc3", "h264", "H.264 / AVC / MPEG-4 AVC / MPEG-4 part 10", "video/avc"},
            {"hvc1", "hevc", "H.265 / HEVC (High Efficiency Video Coding)", "video/hevc"},
            {"hev1", "hevc", "H.265 / HEVC (High Efficiency Video Coding)", "video/hevc"},
            {"mp4v", "mpeg4", "MPEG-4 part 2", "video/mp4v-es"},
            {"vp09", "vp9", "Google VP9", "video/x-vnd.on2.vp9"},
            {"av01", "av1", "Alliance for Open Media AV1", "video/av01"},
            {"mp4a", "aac", "AAC (Advanced Audio Coding)", "audio/mp4a-latm"},
            {"ac-3", "ac3", "ATSC A/52A (AC-3)", "audio/ac3"},
            {"Opus", "opus", "Opus (Opus Interactive Audio Codec)", "audio/opus"},
            {".mp3", "mp3", "MP3 (MPEG audio layer 3)", "audio/mpeg"},
    };

    protected long ptr = 0L;
    protected long durationUs = 0L;
    protected String mimeType = "";
    protected String inputFormatName = "";
    protected String inputFormatLongName = "";
    protected String inputFormatExtension = "";
    protected String videoCodecName = "";
    protected String videoCodecLongName = "";
    protected String videoMimeType = "";
    protected String videoCodecProfile = "";
    protected int videoCodecLevel = 0;
    protected String audioCodecName = "";
    protected String audioCodecLongName = "";
    protected String audioMimeType = "";
    protected int sampleRate = 0;
    protected int channelCount = 0;
    protected double frameWidth = 0;
    protected double frameHeight = 0;
    protected double frameRate = 0;
    /** Language of each audio track, in file order; the codec fields are the first track's. */
    protected final List<String> audioLanguages = new ArrayList<>();

    private long[] frameTimesUs = new long[0];
    private int nextFrame = 0;
    private boolean decoding = false;
    private final List<Track> tracks = new ArrayList<>();
    private String brand = "";
    private long movieTimescale = 0;
    private long movieDuration = 0;

    private static final class Track {
        String handler = "";
        String format = "";
        long timescale = 0;
        long duration = 0;
        String language = "und";
        double width = 0;
        double height = 0;
        int channels = 0;
        int sampleRate = 0;
        int profile = 0;
        int level = 0;
        final List<long[]> timeToSample = new ArrayList<>();
    }

    public FFMediaCodec(String url, boolean openVideo, boolean openAudio) {
        String path = url != null && url.startsWith("file://") ? url.substring(7) : url;
        boolean remote = path != null && path.contains("://");
        if (path == null || !remote && !new File(path).isFile()) {
            return;
        }
        try (Input f = remote ? Input.open(path) : new Input(new FileInputStream(path), new File(path).length())) {
            readBoxes(f, 0, f.length(), null);
        } catch (IOException e) {
            return;
        }
        if (!tracks.isEmpty() && movieTimescale > 0) {
            fill(path);
            boolean ok = (!openVideo || !videoCodecName.isEmpty()) && (!openAudio || !audioCodecName.isEmpty());
            // ptr here is only a nonzero marker built from the object's identity hash, with no
            // native decoder context behind it; the native calls below test it against 0 and
            // otherwise ignore it.
            ptr = ok ? System.identityHashCode(this) | 1L : 0L;
        }
    }

    private void fill(String path) {
        durationUs = movieDuration * 1_000_000L / movieTimescale;
        inputFormatName = "mov,mp4,m4a,3gp,3g2,mj2";
        inputFormatLongName = "QuickTime / MOV";
        int dot = path.lastIndexOf('.');
        inputFormatExtension = dot >= 0 ? path.substring(dot + 1) : "";
        boolean hasVideo = false;
        for (Track t : tracks) {
            String[] codec = codecOf(t.format);
            if (t.handler.equals("soun")) {
                if (audioLanguages.isEmpty() && codec != null) {
                    audioCodecName = codec[1];
                    audioCodecLongName = codec[2];
                    audioMimeType = codec[3];
                    sampleRate = t.sampleRate;
                    channelCount = t.channels;
                }
                audioLanguages.add(t.language);
            } else if (t.handler.equals("vide") && !hasVideo && codec != null) {
                hasVideo = true;
                videoCodecName = codec[1];
                videoCodecLongName = codec[2];
                videoMimeType = codec[3];
                videoCodecProfile = profileName(t.profile);
                videoCodecLevel = t.level;
                frameWidth = t.width;
                frameHeight = t.height;
                frameTimesUs = frameTimes(t);
                if (t.duration > 0 && t.timescale > 0) {
                    frameRate = frameTimesUs.length * (double) t.timescale / t.duration;
                }
            }
        }
        mimeType = brand.equals("qt  ") ? "video/quicktime" : (hasVideo ? "video/mp4" : "audio/mp4");
    }

    private static String[] codecOf(String fourcc) {
        for (String[] codec : CODECS) {
            if (codec[0].equals(fourcc)) {
                return codec;
            }
        }
        return null;
    }

    private static String profileName(int profile) {
        switch (profile) {
            case 66: return "Baseline";
            case 77: return "Main";
            case 88: return "Extended";
            case 100: return "High";
            case 110: return "High 10";
            case 122: return "High 4:2:2";
            case 244: return "High 4:4:4 Predictive";
            default: return profile == 0 ? "" : String.valueOf(profile);
        }
    }

    private static long[] frameTimes(Track t) {
        int count = 0;
        for (long[] entry : t.timeToSample) {
            count += (int) entry[0];
        }
        long[] times = new long[count];
        long ticks = 0;
        int i = 0;
        for (long[] entry : t.timeToSample) {
            for (long n = 0; n < entry[0]; n++) {
                times[i++] = t.timescale > 0 ? ticks * 1_000_000L / t.timescale : 0;
                ticks += entry[1];
            }
        }
        return times;
    }

    private static String fourcc(int value) {
        return new String(new char[]{(char) (value >>> 24 & 0xff), (char) (value >>> 16 & 0xff), (char) (value >>> 8 & 0xff), (char) (value & 0xff)});
    }

    /**
     * A file or address read forward only: seek skips ahead. A stream whose server gives no
     * length ends where its boxes run out.
     */
    private static final class Input extends DataInputStream {
        private final long length;
        private long pos = 0;

        Input(InputStream in, long length) {
            super(new BufferedInputStream(in));
            this.in = new FilterInputStream(this.in) {
                @Override
                public int read() throws IOException {
                    int b = super.read();
                    pos += b < 0 ? 0 : 1;
                    return b;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    int n = super.read(b, off, len);
                    pos += Math.max(n, 0);
                    return n;
                }

                @Override
                public long skip(long n) throws IOException {
                    long skipped = super.skip(n);
                    pos += skipped;
                    return skipped;
                }
            };
            this.length = length < 0 ? Long.MAX_VALUE : length;
        }

        static Input open(String address) throws IOException {
            URL url = address.startsWith("smb://") ? new URL(null, address, new jcifs.smb.Handler()) : new URL(address);
            URLConnection connection = url.openConnection();
            return new Input(connection.getInputStream(), connection.getContentLengthLong());
        }

        long length() {
            return length;
        }

        long getFilePointer() {
            return pos;
        }

        void seek(long target) throws IOException {
            if (target < pos) {
                throw new IOException("seek back to " + target);
            }
            while (pos < target) {
                if (skip(target - pos) <= 0 && read() < 0) {
                    throw new EOFException();
                }
            }
        }
    }

    private static long u32(Input f) throws IOException {
        return f.readInt() & 0xffffffffL;
    }

    private void readBoxes(Input f, long start, long end, Track track) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            f.seek(pos);
            long size;
            try {
                size = u32(f);
            } catch (EOFException e) {
                break; // a stream of unknown length ends with its last box
            }
            String type = fourcc(f.readInt());
            int header = 8;
            if (size == 1) {
                size = f.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                throw new IOException("broken box " + type + " at " + pos);
            }
            long bodyEnd = pos + size;
            readBox(f, type, pos + header, bodyEnd, track);
            pos = bodyEnd;
        }
    }

    private void readBox(Input f, String type, long body, long end, Track track) throws IOException {
        f.seek(body);
        switch (type) {
            case "ftyp":
                brand = fourcc(f.readInt());
                break;
            case "moov":
            case "mdia":
            case "minf":
            case "stbl":
                readBoxes(f, body, end, track);
                break;
            case "trak": {
                Track t = new Track();
                readBoxes(f, body, end, t);
                tracks.add(t);
                break;
            }
            case "mvhd": {
                int version = f.readUnsignedByte();
                f.skipBytes(3 + (version == 1 ? 16 : 8));
                movieTimescale = u32(f);
                movieDuration = version == 1 ? f.readLong() : u32(f);
                break;
            }
            case "tkhd": {
                int version = f.readUnsignedByte();
                f.skipBytes(3 + (version == 1 ? 32 : 20) + 8 + 8 + 36);
                track.width = f.readInt() / 65536.0;
                track.height = f.readInt() / 65536.0;
                break;
            }
            case "mdhd": {
                int version = f.readUnsignedByte();
                f.skipBytes(3 + (version == 1 ? 16 : 8));
                track.timescale = u32(f);
                track.duration = version == 1 ? f.readLong() : u32(f);
                int lang = f.readUnsignedShort();
                track.language = new String(new char[]{(char) ((lang >> 10 & 31) + 0x60), (char) ((lang >> 5 & 31) + 0x60), (char) ((lang & 31) + 0x60)});
                break;
            }
            case "hdlr":
                f.skipBytes(8);
                track.handler = fourcc(f.readInt());
                break;
            case "stsd": {
                f.skipBytes(4);
                if (u32(f) == 0) {
                    break;
                }
                long entry = f.getFilePointer();
                long entrySize = u32(f);
                track.format = fourcc(f.readInt());
                if (track.handler.equals("vide")) {
                    // the visual sample entry is 78 bytes after its header; codec boxes follow
                    if (entrySize > 86) {
                        readBoxes(f, entry + 86, Math.min(end, entry + entrySize), track);
                    }
                } else if (track.handler.equals("soun")) {
                    f.skipBytes(16);
                    track.channels = f.readUnsignedShort();
                    f.skipBytes(6);
                    track.sampleRate = (int) (u32(f) >>> 16);
                }
                break;
            }
            case "avcC":
            case "hvcC":
                f.skipBytes(1);
                track.profile = f.readUnsignedByte();
                f.skipBytes(1);
                track.level = f.readUnsignedByte();
                break;
            case "stts": {
                f.skipBytes(4);
                long count = u32(f);
                for (long i = 0; i < count; i++) {
                    track.timeToSample.add(new long[]{u32(f), u32(f)});
                }
                break;
            }
            default:
                break;
        }
    }

    public void start() {
        nativeStartVideoDecoder(ptr);
    }

    public void stop() {
        nativeStopVideoDecoder(ptr);
    }

    public void seekToTimeSec(long timeSec) {
        nativeSeekVideoToTimeSec(ptr, timeSec);
    }

    public void destroy() {
        ptr = 0L;
        decoding = false;
    }

    /** The native calls, served from the frame times read from the header. */
    protected void nativeStartVideoDecoder(long ptr) {
        decoding = ptr != 0L;
    }

    protected void nativeStopVideoDecoder(long ptr) {
        decoding = false;
    }

    /** The time in microseconds of the next frame, or -1 at the end of the stream or when stopped. */
    protected synchronized long nativeDequeuOutputBuffer(long ptr) {
        if (ptr == 0L || !decoding || nextFrame >= frameTimesUs.length) {
            return -1L;
        }
        return frameTimesUs[nextFrame++];
    }

    /** Goes to the last frame at or before the time, as a seek to the previous key frame does. */
    protected synchronized void nativeSeekVideoToTimeSec(long ptr, long timeSec) {
        // No sync-sample table is read, so every frame counts as a seek target here. A keyframe
        // seek in FFmpeg lands only on key frames and may start earlier than this does.
        long target = timeSec * 1_000_000L;
        int i = 0;
        while (i + 1 < frameTimesUs.length && frameTimesUs[i + 1] <= target) {
            i++;
        }
        nextFrame = i;
    }

    public long getPtr() {
        return ptr;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getVideoCodecName() {
        return videoCodecName;
    }

    public String getVideoCodecLongName() {
        return videoCodecLongName;
    }

    public String getVideoMimeType() {
        return videoMimeType;
    }

    public String getVideoCodecProfile() {
        return videoCodecProfile;
    }

    public int getVideoCodecLevel() {
        return videoCodecLevel;
    }

    public String getAudioCodecName() {
        return audioCodecName;
    }

    public String getAudioCodecLongName() {
        return audioCodecLongName;
    }

    public String getAudioMimeType() {
        return audioMimeType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public double getFrameWidth() {
        return frameWidth;
    }

    public double getFrameHeight() {
        return frameHeight;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public List<String> getAudioLanguages() {
        return audioLanguages;
    }
}
