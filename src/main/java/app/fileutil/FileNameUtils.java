package app.fileutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File name pieces and the extension lists the scanners and the subtitle lookup use. Extensions
 * are given without the dot, in lower case.
 */
public class FileNameUtils {

  private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "mkv", "webm", "avi", "mov", "wmv",
      "asf", "flv", "f4v", "3gp", "3g2", "mpg", "mpeg", "ts", "m2ts", "mts", "vob", "ogv", "rm", "rmvb", "divx");

  private static final List<String> SUBTITLE_EXTENSIONS = Arrays.asList("srt", "smi", "ass", "ssa", "vtt", "sub");

  /**
   * The text after the last dot of the name, or "" when there is none: "a.b.mp4" gives "mp4",
   * ".nomedia", "name." and null give "".
   */
  public static String getExtension(String name) {
    if (name == null) {
      return "";
    }
    int dot = name.lastIndexOf('.');
    int slash = name.lastIndexOf('/');
    if (dot <= slash + 1 || dot == name.length() - 1) {
      return "";
    }
    return name.substring(dot + 1);
  }

  /**
   * The path or name without its last extension: "/a/clip.mp4" gives "/a/clip"; a name without
   * one is returned as it is.
   */
  public static String removeExtension(String path) {
    String extension = getExtension(path);
    if (extension.isEmpty()) {
      return path;
    }
    return path.substring(0, path.length() - extension.length() - 1);
  }

  public static List<String> getVideoExtensionList() {
    return VIDEO_EXTENSIONS;
  }

  public static List<String> getSubtitleExtensionList() {
    return SUBTITLE_EXTENSIONS;
  }

  /**
   * Subtitles in the secret folder carry the hidden suffix too: "clip.srt.dxplayer".
   */
  public static List<String> getSubtitleExtensionListForSecret() {
    List<String> list = new ArrayList<>();
    for (String extension : SUBTITLE_EXTENSIONS) {
      list.add(extension + "." + FileUtils.hiddenSuffix);
    }
    return list;
  }
}
