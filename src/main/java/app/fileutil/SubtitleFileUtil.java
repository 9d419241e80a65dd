package app.fileutil;

import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.settings.labels.SubtitleManager;
import logging.Logger;
import subtitle.parser.Cue;
import subtitle.parser.SamiParser;
import subtitle.parser.SubtitleTrack;

/**
 * Turns a subtitle file into WebVTT, the text track format a cast receiver reads. SAMI and SubRip
 * files are converted into the cast subtitle folder; any other file is given back as it is.
 */
public class SubtitleFileUtil {
    /** How long the last cue of a SAMI file stays up, as no later cue ends it. */
    private static final long LAST_CUE_MS = 5000L;

    public static File convert(String path) {
        String extension = FileNameUtils.getExtension(path).toLowerCase(Locale.US);
        boolean sami = extension.equals("smi") || extension.equals("sami");
        if (!sami && !extension.equals("srt")) {
            return new File(path);
        }
        File out = new File(AppStorage.getCastSubtitleDir(), new File(path).getName() + ".vtt");
        try {
            String vtt = sami ? samiToVtt(path) : srtToVtt(path);
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
                writer.write(vtt);
            }
        } catch (Exception e) {
            // the caller leaves out a subtitle whose file is not there
            Logger.error(e);
            out.delete();
        }
        return out;
    }

    /** Each cue of the first track lasts until the next one; empty cues only end the one before. */
    private static String samiToVtt(String path) throws IOException {
        SubtitleTrack track = new SamiParser().parse(path, SubtitleManager.charsetOf(path));
        List<Map.Entry<Long, Cue>> cues = new ArrayList<>(track.captions.entrySet());
        StringBuilder vtt = new StringBuilder("WEBVTT\n\n");
        for (int i = 0; i < cues.size(); i++) {
            long start = cues.get(i).getKey();
            String text = Html.fromHtml(cues.get(i).getValue().text, Html.FROM_HTML_MODE_LEGACY)
                    .toString().trim();
            if (text.isEmpty()) {
                continue;
            }
            long end = i + 1 < cues.size() ? cues.get(i + 1).getKey() : start + LAST_CUE_MS;
            vtt.append(timeOf(start)).append(" --> ").append(timeOf(end)).append('\n')
                    .append(text).append("\n\n");
        }
        return vtt.toString();
    }

    /** SubRip differs from WebVTT in its header and the comma before the milliseconds. */
    private static String srtToVtt(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = bytes.toString(SubtitleManager.charsetOf(path))
                .replace("\uFEFF", "").replace("\r\n", "\n");
        return "WEBVTT\n\n" + text.replaceAll(
                "(\\d{1,2}:\\d{2}:\\d{2}),(\\d{3}) --> (\\d{1,2}:\\d{2}:\\d{2}),(\\d{3})", "$1.$2 --> $3.$4");
    }

    private static String timeOf(long ms) {
        return String.format(Locale.US, "%02d:%02d:%02d.%03d",
                ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }
}
