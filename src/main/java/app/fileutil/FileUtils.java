/*
 * Static helpers for a media player's file handling: storage paths, Storage Access Framework (SAF)
 * access to a removable volume, hiding and deleting files, installing ffmpeg libraries, file-name
 * checks, video metadata and MediaStore lookups. The static sdcardRootPath is shared state:
 * resetSDCardRootPath and updateSDCardRootPath set it, and isUnderSafRoot, findDocumentFile and
 * listFileChooserItems read it. The SAF tree URI the user granted is kept in Preferences;
 * saveSafTreeUri stores or clears it and getSafTreeUri reads it back. renameAsync and deleteAsync
 * run the rename or delete work on the IO scheduler and deliver the Boolean result on the main
 * thread.
 */
package app.fileutil;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.config.AppConfig;
import app.settings.labels.Preferences;
import logging.Logger;
import reporting.ErrorReporter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.FileChooserModel;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.medialibrary.FFMediaInfo;
import tv.renlera.replay.MainActivity;
import tv.renlera.replay.ReplayApplication;

public class FileUtils {

  /**
   * Appended after a dot to hide a file. toggleHiddenSuffix adds and strips it, and
   * parseVideoMetadata removes it from display names, so files hidden under an earlier value would
   * no longer be recognised if it changed.
   */
  public static String hiddenSuffix = "dxplayer";

  /**
   * Root of the removable volume, ending in "/". It stays null when updateSDCardRootPath sees only
   * one storage root.
   */
  public static String sdcardRootPath;

  /**
   * Joins the public Documents folder with AppConfig.appDirectory and adds a trailing "/". Returns
   * null if the lookup throws.
   */
  public static String getDocumentsBasePath() {
    String documentPath;
    String basePath = AppConfig.appDirectory;
    try {
      File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
      documentPath = file.getAbsolutePath();
      return new File(documentPath, basePath).getAbsolutePath() + '/';
    } catch (Exception e) {
      Logger.warn("playerDocumentsBasePath  e= " + e);
      return null;
    }
  }

  /**
   * The brand name is appended to the Downloads path with no separator. A name starting with "/"
   * therefore gives a subfolder of Downloads. If the lookup throws, the bare brand name is
   * returned.
   */
  public static String getDownloadBasePath() {
    String documentPath, basePath = AppConfig.brandName;
    try {
      File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      documentPath = file.getAbsolutePath();
      basePath = new File(documentPath + basePath).getAbsolutePath() + '/';
    } catch (Exception e) {
      // falls back to the bare name
    }
    return basePath;
  }

  /**
   * The folder, relative to the storage root, where the app's video output is saved.
   */
  public static String getOutputDownloadPath() {
    return AppConfig.dcimOutputFolder;
  }

  public static String getVideoPath() {
    // File(parent, child) inserts the separator, so the trailing "/" from getDownloadBasePath does
    // not double up.
    return new File(getDownloadBasePath(), "video").getPath();
  }

  public static String getPrivateDataPath() {
    String basePath = ReplayApplication.getContext().getFilesDir().getAbsolutePath();
    // A folder inside app-private internal storage. It is only named here, not created.
    return new File(basePath, "fxotg").getAbsolutePath();
  }

  public static Boolean isExistingFile(File file) {
    return file != null && file.exists();
  }

  /**
   * Walks the SAF tree from the stored URI one path segment at a time. Example: with
   * sdcardRootPath "/storage/ABCD-1234/", the path "/storage/ABCD-1234/Movies/a.mp4" is looked up
   * as "Movies" and then "a.mp4". sdcardRootPath must be non-null here; isUnderSafRoot checks this
   * before the callers reach this method.
   */
  public static DocumentFile findDocumentFile(String file) {
    Uri uri = getSafTreeUri();
    if (uri == null) {
      return null;
    }
    DocumentFile documentFile = DocumentFile.fromTreeUri(ReplayApplication.getContext(), uri);
    String[] names = file.replace(sdcardRootPath, "").split("/");
    for (String name : names) {
      // Once a segment is missing, documentFile stays null for the remaining segments.
      if (documentFile != null) {
        documentFile = documentFile.findFile(name);
      }
    }
    // A failed lookup clears the saved tree URI. getSafTreeUri then returns null until the user
    // grants a folder again.
    if (documentFile == null) {
      saveSafTreeUri(null);
    }
    return documentFile;
  }

  /**
   * Shows an explanation dialog with a custom title view. Its OK button opens the system folder
   * picker, and Cancel only dismisses the dialog.
   */
  public static void showSafPermissionDialog(Activity activity) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    TextView titleView = (TextView) inflater.inflate(R.layout.layout_dialog_title, null);
    titleView.setText(activity.getString(R.string.dialog_title_document));
    new AlertDialog.Builder(activity, R.style.AlertDialogCustom).setCustomTitle(titleView).setView(inflater.inflate(R.layout.layout_dialog_document, null)).setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
      // REQUEST_SAF_TREE is the request code openDocumentTree uses too, and the result handler
      // must check for it.
      activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), MainActivity.REQUEST_SAF_TREE);
    }).setNegativeButton(R.string.cancel, null).show();
  }

  /**
   * True only when some activity can handle the folder picker and the path starts with
   * sdcardRootPath. Because that root ends in "/", "/storage/ABCD" does not match a path under
   * "/storage/ABCDE".
   */
  public static boolean isUnderSafRoot(String path) {
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    boolean hasHandler = intent.resolveActivityInfo(ReplayApplication.getContext().getPackageManager(), 0) != null;
    if (!hasHandler) {
      return false;
    }
    String rootPath = sdcardRootPath;
    return rootPath != null && path.startsWith(rootPath);
  }

  public static void updateSDCardRootPath(List<File> roots) {
    // With one root or none, the field is not assigned here. resetSDCardRootPath nulls it
    // beforehand.
    if (roots.size() > 1) {
      String internal = Environment.getExternalStorageDirectory().getPath();
      // The loop does not break, so the last root outside primary storage wins.
      for (File root : roots) {
        if (!root.getPath().startsWith(internal)) {
          sdcardRootPath = root.getPath();
        }
      }
    }
    if (sdcardRootPath != null) {
      // Cuts an app-specific cache path back to the volume root. Example:
      // "/storage/ABCD-1234/Android/data/pkg/cache" becomes "/storage/ABCD-1234/".
      sdcardRootPath = sdcardRootPath.split("/Android")[0];
      if (!sdcardRootPath.endsWith("/")) {
        sdcardRootPath += "/";
      }
    }
  }

  /**
   * Copies a library into the files dir. The destination name depends on whether the source name
   * contains "64bit". Success means the destination exists and is non-empty after the copy.
   */
  public static boolean copyFfmpegLib(String sourceLib) {
    int c;
    File sourceFile = new File(sourceLib);
    File dstLib = (sourceFile).getName().contains("64bit") ? new File(ReplayApplication.getContext().getFilesDir(), "/libffmpeg-armebi-x64.so") : new File(ReplayApplication.getContext().getFilesDir(), "/libffmpeg-armebi-x86.so");
    try {
      // Removes any previous copy first, so a failed copy never leaves the old library behind.
      dstLib.delete();
      dstLib.createNewFile();
      try (FileInputStream is = new FileInputStream(sourceLib);
           FileOutputStream os = new FileOutputStream(dstLib)) {
        byte[] buffer = new byte[1024];
        while ((c = is.read(buffer)) != -1) {
          os.write(buffer, 0, c);
        }
      }
    } catch (IOException e) {
      Logger.error(e);
      // A partial file is deleted, so the length check below returns false.
      dstLib.delete();
    }
    return dstLib.exists() && dstLib.length() > 0;
  }

  public static void resetSDCardRootPath() {
    FileUtils.sdcardRootPath = null;
    // No scheduler is given and the source is an in-memory list, so the chain runs on the calling
    // thread. The root is set again before this method returns.
    Observable.from(AppStorage.getExternalCacheDirs2()).filter((file) -> isExistingFile(file)).toList().subscribe((List<File> roots) -> updateSDCardRootPath(roots), Logger::error);
  }

  /**
   * Its parameters match DialogInterface.OnClickListener, so it can serve as a method reference
   * for a dialog button. dialog and which are not used.
   */
  public static void openDocumentTree(Activity activity, DialogInterface dialog, int which) {
    activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), MainActivity.REQUEST_SAF_TREE);
  }

  public static void renameAsync(List<String> oldPathAry, Action1<Boolean> callback, boolean isSetHidden) {
    // defer runs toggleHiddenSuffix only at subscription, on the IO thread. An error reaches the
    // callback as false.
    Observable.defer(() -> toggleHiddenSuffix(oldPathAry, isSetHidden)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, (Throwable throwable) -> notifyFailure(callback, throwable));
  }

  /**
   * The throwable is discarded; the callback only receives false.
   */
  public static void notifyFailure(Action1 callback, Throwable throwable) {
    callback.call(false);
  }

  public static void deleteAsync(List<String> oldPathAry, Action1<Boolean> callback) {
    // deleteFiles runs on the IO thread when subscribed, and its value is delivered on the main
    // thread.
    Observable.defer(() -> deleteFiles(oldPathAry)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, (Throwable throwable) -> notifySuccess(callback, throwable));
  }

  public static void notifySuccess(Action1 callback, Throwable throwable) {
    callback.call(true);
  }

  // Appends or strips the hidden suffix; SAF paths are renamed through DocumentFile with up to five attempts.
  public static Observable<Boolean> toggleHiddenSuffix(List<String> oldPathAry, boolean isSetHidden) {
    // Becomes false only when an exception escapes for some path. A rename that simply returns
    // false leaves it true.
    boolean success = true;
    // Collects old-to-new pairs for renames that succeeded during this call.
    Map<String, String> renameAry = new HashMap<>();
    for (String oldPath : oldPathAry) {
      try {
        String newPath;
        // Example: hiding "/x/a.mp4" gives "/x/a.mp4.dxplayer". Unhiding drops the suffix length
        // plus one for the dot, giving back "/x/a.mp4".
        if (isSetHidden) {
          newPath = oldPath + "." + hiddenSuffix;
        } else {
          // Removes the trailing ".dxplayer" only; one elsewhere in the path stays.
          newPath = oldPath.endsWith("." + hiddenSuffix) ? oldPath.substring(0, oldPath.length() - hiddenSuffix.length() - 1) : oldPath;
        }
        if (isUnderSafRoot(oldPath)) {
          DocumentFile file = findDocumentFile(oldPath);
          // DocumentFile renames in place, so only the last path segment is passed as the new
          // name.
          String[] tokens = newPath.split("/");
          String newName = tokens[tokens.length - 1];
          if (file != null) {
            boolean renamed = false;
            // Each attempt tries DocumentFile.renameTo first and falls back to
            // DocumentsContract.renameDocument.
            for (int i = 0; i < 5; i++) {
              renamed = file.renameTo(newName);
              if (!renamed) {
                try {
                  Uri newUri = DocumentsContract.renameDocument(ReplayApplication.getContext().getContentResolver(), file.getUri(), newName);
                  renamed = (newUri != null);
                } catch (FileNotFoundException e) {
                  ErrorReporter reporter = ErrorReporter.getInstance();
                  reporter.log("E/FileExplorerHelper: changeSecretMode");
                  reporter.recordException(e);
                }
              }
              if (renamed) {
                break;
              }
            }
            if (renamed) {
              renameAry.put(oldPath, newPath);
            }
          }
        } else {
          // Outside the SAF root a plain File.renameTo is used.
          if (renameFile(oldPath, newPath)) {
            renameAry.put(oldPath, newPath);
          }
        }
      } catch (Exception e) {
        success = false;
      }
    }
    // Emits a single value after every path has been tried.
    return Observable.just(success);
  }

  public static Observable<Boolean> deleteFiles(List<String> oldPathAry) {
    for (String oldPath : oldPathAry) {
      File file = new File(oldPath);
      // Existence is checked through java.io.File even for SAF paths, so paths File cannot see are
      // skipped.
      if (file.exists()) {
        if (isUnderSafRoot(oldPath)) {
          DocumentFile documentFile = findDocumentFile(oldPath);
          if (documentFile != null) {
            documentFile.delete();
          }
        } else {
          file.delete();
        }
      }
    }
    // Emits true whatever the individual deletes returned.
    return Observable.just(true);
  }

  public static boolean renameFile(String oldPath, String newPath) {
    File oldFile = new File(oldPath);
    File newFile = new File(newPath);
    // Returns the platform's result; there is no copy-and-delete fallback.
    return oldFile.renameTo(newFile);
  }

  public static void saveSafTreeUri(Uri treeUri) {
    // Passing null stores null under the key, which getSafTreeUri reads as "no tree granted".
    Preferences.putString(Preferences.KEY_SAF_TREE_URI, treeUri != null ? treeUri.toString() : null);
  }

  public static Uri getSafTreeUri() {
    String uri = Preferences.getString(Preferences.KEY_SAF_TREE_URI, null);
    if (uri != null) {
      return Uri.parse(uri);
    }
    return null;
  }

  public static boolean isValidMediaFile(File file) {
    // From Android 11 the canRead and exists checks are dropped. File.length() is 0 for a missing
    // file, so missing files are still rejected. Names starting with "." count as hidden and are
    // rejected on every version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return file != null && file.length() > 0 && !file.getName().startsWith(".");
    } else {
      return file != null && file.length() > 0 && file.canRead() && file.exists() && !file.getName().startsWith(".");
    }
  }

  public static boolean isValidFileName(String name) {
    // Blank or whitespace-only names are invalid.
    if (name == null || name.trim().length() == 0) {
      return false;
    }
    // Rejects any of : \ / % * ? | " < >. Example: "a:b" returns false.
    Pattern p = Pattern.compile("[:\\\\/%*?:|\"<>]");
    Matcher m = p.matcher(name);
    return !m.find();
  }

  /**
   * Replaces each forbidden character with replacement, so "a/b" with "_" gives "a_b". A blank
   * name or null replacement yields the current time in milliseconds as the name.
   */
  public static String sanitizeFileName(String name, String replacement) {
    if (name != null && name.trim().length() != 0 && replacement != null) {
      return name.replaceAll("[:\\\\/%*?:|\"<>]", replacement);
    }
    return String.valueOf(System.currentTimeMillis());
  }

  /**
   * Unlike isValidFileName, this rejects a trailing "." and allows "%". It does not check for
   * blank input, and a null path would throw.
   */
  public static boolean isSafeFileName(String path) {
    if (path.endsWith(".")) {
      return false;
    }
    List<String> forbiddenWords = new ArrayList<>();
    forbiddenWords.add(("\\"));
    forbiddenWords.add(("/"));
    forbiddenWords.add((":"));
    forbiddenWords.add(("*"));
    forbiddenWords.add(("?"));
    forbiddenWords.add(("\""));
    forbiddenWords.add(("<"));
    forbiddenWords.add((">"));
    forbiddenWords.add(("|"));
    for (String word : forbiddenWords) {
      if (path.contains(word)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Exact entry names that extractFfmpegFromZip accepts from the archive.
   */
  public static List<String> getFfmpegLibNames() {
    List<String> ffmpegLibNames = new ArrayList<>();
    ffmpegLibNames.add("libffmpeg.fp.32bit.v2.8.6.so");
    ffmpegLibNames.add("libffmpeg.fp.64bit.v2.8.6.so");
    return ffmpegLibNames;
  }

  /**
   * Extracts only entries whose full name is in getFfmpegLibNames, so a library stored inside a
   * folder of the zip is skipped. A "64bit" entry overwrites the x64 file and any other overwrites
   * the x86 file. Returns true if at least one library was written.
   */
  public static boolean extractFfmpegFromZip(String ffmpegCombZipName) {
    ZipInputStream zipInputStream = null;
    FileInputStream fis = null;
    List<String> filesToBeExtracted = getFfmpegLibNames();
    int count = 0;
    try {
      fis = new FileInputStream(new File(ffmpegCombZipName));
      zipInputStream = new ZipInputStream(fis);
      ZipEntry zipEntry;
      while ((zipEntry = zipInputStream.getNextEntry()) != null) {
        if (zipEntry.isDirectory()) {
          continue;
        }
        String entityName = zipEntry.getName();
        boolean mustBeExtracted = FileNameUtils.getExtension(entityName).equalsIgnoreCase("so") &&
            filesToBeExtracted.contains(entityName);
        if (!mustBeExtracted) {
          continue;
        }
        File tempFfmpeg;
        if (entityName.contains("64bit")) {
          tempFfmpeg = new File(ReplayApplication.getContext().getFilesDir(), "/libffmpeg-armebi-x64.so");
        } else {
          tempFfmpeg = new File(ReplayApplication.getContext().getFilesDir(), "/libffmpeg-armebi-x86.so");
        }
        FileOutputStream fos = null;
        try {
          fos = new FileOutputStream(tempFfmpeg);
          byte[] buffer = new byte[2048];
          int len = 0;
          // ZipInputStream.read returns -1 at the end of the current entry, so only that entry's
          // bytes are copied.
          while ((len = zipInputStream.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
          }
          count++;
        } finally {
          if (fos != null) {
            fos.close();
          }
        }
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (zipInputStream != null) {
        try {
          zipInputStream.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }
    }
    return (count > 0);
  }

  public static String getFfmpegCombZipName() {
    return "libffmpeg.fp.comb.zip";
  }

  /**
   * Builds chooser rows: a parent row (flag true) first unless the folder is a storage root, then
   * sub-folders, then files whose extension is in extensions. Order within each group is whatever
   * listFiles returns.
   */
  public static List<FileChooserModel> listFileChooserItems(File folder, List<String> extensions) {
    List<FileChooserModel> items = new ArrayList<>();
    String curPath = folder.getPath();
    // The trailing "/" is needed so the comparison with roots that end in "/", such as
    // sdcardRootPath, can match.
    if (!curPath.endsWith("/")) {
      curPath += "/";
    }
    String rootPath = Environment.getExternalStorageDirectory().getPath();
    String storage = (!rootPath.endsWith("/")) ? rootPath + "/" : rootPath;
    // equalsIgnoreCase(null) is false, so with no removable root only primary storage suppresses
    // the parent row.
    if (!curPath.equalsIgnoreCase(storage) && !curPath.equalsIgnoreCase(FileUtils.sdcardRootPath)) {
      FileChooserModel prev = new FileChooserModel(folder, true);
      items.add(prev);
    }
    File[] files = folder.listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.isDirectory()) {
          FileChooserModel item = new FileChooserModel(file, false);
          items.add(item);
        }
      }
      for (File file : files) {
        if (file.isFile()) {
          String extension = FileNameUtils.getExtension(file.getName());
          // Extensions are matched exactly as FileNameUtils.getExtension returns them.
          if (extensions.contains(extension)) {
            FileChooserModel item = new FileChooserModel(file, false);
            items.add(item);
          }
        }
      }
    } else {
      ErrorReporter reporter = ErrorReporter.getInstance();
      reporter.log("E/FindCodec: getFileList");
      reporter.recordException(new RuntimeException("getFileList : " + folder.toString()));
    }
    return items;
  }

  /**
   * True only when the folder was newly created. An existing folder, a null base path or a failure
   * gives false.
   */
  public static boolean createDocumentsDir() {
    boolean result = false;
    String basePath = getDocumentsBasePath();
    if (basePath != null) {
      File dir = new File(basePath);
      if (!dir.exists()) {
        try {
          result = dir.mkdirs();
        } catch (Exception e) {
          Logger.warn("디렉토리 생성 실패: " + dir.getAbsolutePath());
        }
      }
    }
    return result;
  }

  /**
   * Probes the file with FFMediaInfo and formats labelled sections. Local items show the full
   * path; others show dirPath plus displayFileName. A _modifiedDate of 0 prints "None". The Mime
   * section is omitted when empty, and frame rate and size are rounded. An empty path returns "".
   */
  public static String buildFileInfoText(VideoMetadata metadata) {
    String path = metadata._fullPath;
    if (path != null && !path.isEmpty()) {
      FFMediaInfo mediaInfo = new FFMediaInfo(path);
      String mimeType = mediaInfo.getMimeType();
      String audioCodecLongName = mediaInfo.getAudioCodecLongName();
      String videoCodecLongName = mediaInfo.getVideoCodecLongName();
      String audioCodecName = mediaInfo.getAudioCodecName();
      String videoCodecName = mediaInfo.getVideoCodecName();
      long lastPlayDate = metadata._modifiedDate;
      String lastPlayDateStr = (lastPlayDate != 0) ? TimeFormatter.format(lastPlayDate) : "None";
      String infoText;
      if (metadata._fromLocal) {
        infoText = "[File Info]\n" + path + "\n\nDate : " + TimeFormatter.format(metadata._date) + "\nLast playback : " + lastPlayDateStr + "\n\n";
      } else {
        infoText = "[File Info]\n" + metadata._dirPath + metadata._displayFileName + "\n\nDate : " + TimeFormatter.format(metadata._date) + "\nLast playback : " + lastPlayDateStr + "\n\n";
      }
      if (mimeType.length() > 0) {
        infoText = infoText + "[Mime]\n" + mimeType;
      }
      return infoText + "\n\n[Audio Codec]\n" + audioCodecName + " / " + audioCodecLongName + "\n\n[Audio Info]\nSampleRate : " + mediaInfo.getSampleRate()
          + "\nChannel : " + mediaInfo.getChannelCount() + "\n\n[Video Codec]\n" + videoCodecName + " / " + videoCodecLongName + "\n\n[Video Info]\nFrameRate : " + Math.round(mediaInfo.getFrameRate())
          + "\nWidth : " + Math.round(mediaInfo.getFrameWidth()) + "\nHeight : " + Math.round(mediaInfo.getFrameHeight()) + "\nProfile : " + mediaInfo.getVideoCodecProfile() + "\nLevel : "
          + mediaInfo.getVideoCodecLevel();
    } else {
      return "";
    }
  }

  public static VideoMetadata createRemoteMetadata(String filePath) {
    // The duration is not probed for remote items.
    VideoMetadata videoMetadata = parseVideoMetadata(filePath, false);
    videoMetadata._fromLocal = false;
    return videoMetadata;
  }

  /**
   * Missing or unusable files give null. The file is probed for duration only when knownDuration
   * is below 1. Example: knownDuration 5000 skips the probe, and 5000 is used if parsing left the
   * duration below 1.
   */
  public static VideoMetadata createMetadataWithDuration(String path, long knownDuration) {
    if (!FileUtils.isValidMediaFile(new File(path))) {
      return null;
    }
    VideoMetadata metadata = parseVideoMetadata(path, knownDuration < 1);
    if (metadata._duration < 1) {
      metadata._duration = knownDuration;
    }
    return metadata;
  }

  public static String stripUriScheme(String path) {
    return path.contains("://") ? path.substring(path.indexOf("://") + 3) : path;
  }

  public static String getDefaultDownloadPath() {
    // From Android 10 the path is a "Download" folder in the first app media dir. If that throws,
    // the bare relative name is returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      String basePath = "Download";
      try {
        File[] externalMediaDirs = ReplayApplication.getContext().getExternalMediaDirs();
        basePath = new File(externalMediaDirs[0].getAbsolutePath() + '/' + basePath).getAbsolutePath() + '/';
      } catch (Exception e) {
        // falls back to the bare name
      }
      return basePath;
    }
    // Before Android 10 a fixed subfolder of the public Downloads dir is used, with the same
    // bare-name fallback.
    String basePath = "/DIIXPlayer";
    try {
      File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      basePath = new File(downloadDir.getAbsolutePath() + basePath).getAbsolutePath() + '/';
    } catch (Exception e) {
      // falls back to the bare name
    }
    return basePath;
  }

  /**
   * Derives display fields from the path alone. Example: "/s/Movies/clip.mp4.dxplayer" gives
   * _displayDirName "Movies", _dirPath "/s/Movies/", _displayFileName "clip" and _mimeType "mp4".
   * The path needs at least one "/" so a parent segment exists.
   */
  public static VideoMetadata parseVideoMetadata(String path, boolean calcDuration) {
    VideoMetadata videoMetadata = new VideoMetadata();
    String[] pathAry = path.split("/");
    videoMetadata._displayDirName = pathAry[pathAry.length - 2];
    videoMetadata._dirPath = path.replace(pathAry[pathAry.length - 1], "");
    videoMetadata._fullPath = path;
    final String[] fileNameSplit = pathAry[pathAry.length - 1].replace("." + FileUtils.hiddenSuffix, "").split("\\.");
    videoMetadata._displayFileName = pathAry[pathAry.length - 1].replace("." + fileNameSplit[fileNameSplit.length - 1], "").replace("." + FileUtils.hiddenSuffix, "");
    // With no dot in the name the single token is the whole name, so _mimeType is null and the
    // display name stays unchanged.
    if (fileNameSplit.length == 1) {
      videoMetadata._mimeType = null;
    } else {
      // Holds the lowercased extension, not a full MIME type.
      videoMetadata._mimeType = fileNameSplit[fileNameSplit.length - 1].toLowerCase();
    }
    try {
      File file = new File(path);
      if (file.exists()) {
        videoMetadata._date = file.lastModified();
        videoMetadata._size = file.length();
      }
    } catch (Exception e) {
      ErrorReporter reporter = ErrorReporter.getInstance();
      reporter.log("E/getVideoMetadataPrivate: Parse error");
      reporter.recordException(e);
    }
    if (calcDuration) {
      FFMediaInfo mediaInfo = new FFMediaInfo(path);
      // FFMediaInfo reports microseconds; dividing by 1000 stores milliseconds.
      videoMetadata._duration = mediaInfo.getDurationUs() / 1000L;
    }
    return videoMetadata;
  }

  public static String getStorageRoot() {
    // Null until a removable root has been found.
    return sdcardRootPath;
  }

  public static boolean isAccessibleFile(File file) {
    // Same test as the pre-Android-11 branch of isValidMediaFile, applied on every version.
    return file != null && file.length() > 0 && file.canRead() && file.exists() && !file.getName().startsWith(".");
  }

  /**
   * Copies the content behind uri to a fixed "temp.mp4" in the cache dir, deleting the earlier
   * copy first. Returns its path only when the file is non-empty, otherwise null.
   */
  public static String copyUriToCache(Context context, Uri uri) {
    InputStream inputStream = null;
    FileOutputStream fileOutputStream = null;
    File file = null;
    try {
      File dir = context.getCacheDir();
      file = new File(dir, "temp.mp4");
      file.delete();
      inputStream = context.getContentResolver().openInputStream(uri);
      fileOutputStream = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      int read;
      while ((read = inputStream.read(buffer)) != -1) {
        fileOutputStream.write(buffer, 0, read);
      }
      // close() on an already closed stream does nothing, so the second close in finally is
      // harmless.
      inputStream.close();
      fileOutputStream.close();
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      try {
        if (inputStream != null)
          inputStream.close();
        if (fileOutputStream != null)
          fileOutputStream.close();
      } catch (IOException e) {
        Logger.error(e);
      }
    }
    if (file.exists() && file.length() > 0) {
      return file.getAbsolutePath();
    }
    return null;
  }

  /**
   * Looks up the first MediaStore audio row whose DATA matches path with LIKE, so "%" or "_" in
   * the path act as wildcards. Returns its content URI, or null when there is no row or the query
   * fails.
   */
  public static Uri queryAudioUri(String path, ContentResolver contentResolver) {
    Uri result = null;
    Cursor cursor = null;
    try {
      Uri baseUri = MediaStore.Audio.Media.getContentUri("external");
      final String[] projection = new String[] {BaseColumns._ID};
      final String selection = MediaStore.Audio.Media.DATA + " LIKE ?";
      final String[] selectionArgs = new String[] {path};
      cursor = contentResolver.query(baseUri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
        if (id >= 0) {
          result = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        }
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Same lookup as queryAudioUri, run against the images table.
   */
  public static Uri queryImageUri(String path, ContentResolver contentResolver) {
    Uri result = null;
    Cursor cursor = null;
    try {
      Uri baseUri = MediaStore.Images.Media.getContentUri("external");
      final String[] projection = new String[] {BaseColumns._ID};
      final String selection = MediaStore.Images.Media.DATA + " LIKE ?";
      final String[] selectionArgs = new String[] {path};
      cursor = contentResolver.query(baseUri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
        if (id >= 0) {
          result = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Same lookup as queryAudioUri, run against the video table.
   */
  public static Uri queryVideoUri(String path, ContentResolver contentResolver) {
    Uri result = null;
    Cursor cursor = null;
    try {
      Uri baseUri = MediaStore.Video.Media.getContentUri("external");
      final String[] projection = new String[] {BaseColumns._ID};
      final String selection = MediaStore.Video.Media.DATA + " LIKE ?";
      final String[] selectionArgs = new String[] {path};
      cursor = contentResolver.query(baseUri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
        if (id >= 0) {
          result = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Reads the "_data" column of the first row. If it is null, or any step throws (null cursor,
   * empty result, missing column), the content is copied to the cache instead and that path is
   * returned.
   */
  public static String resolveFilePath(Context context, Uri uri) {
    try {
      ContentResolver contentResolver = context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, null, null, null, null);
      String result;
      try {
        cursor.moveToNext();
        result = cursor.getString(cursor.getColumnIndex("_data"));
      } finally {
        cursor.close();
      }
      return ((result == null) ? copyUriToCache(context, uri) : result);
    } catch (Exception e) {
      String result = copyUriToCache(context, uri);
      Logger.error(e);
      return result;
    }
  }

}
