/*
 * Finds and empties the app's external storage folders. getAppDir is the common lookup. It asks
 * the app context for the external files folder of a type. If there is none, it falls back to a
 * folder named by AppConfig.captureFolder under the external storage root and creates it. Each
 * clear method deletes only the direct entries of its folder, because File.delete does not
 * recurse.
 */
package app.fileutil;

import android.os.Environment;

import java.io.File;

import app.config.AppConfig;
import tv.renlera.replay.ReplayApplication;

public class AppStorage {
    public static void clearDownloads() {
        File[] files = getDownloadsDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void clearCastSubtitles() {
        File dir = getAppDir("cast-subtitle");
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    public static File getDownloadsDir() {
        return getAppDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Image thumbnails go in the Pictures folder and all other media thumbnails go in the Podcasts
     * folder, so the two kinds never share a folder.
     */
    public static File getMediaDir(boolean image) {
        if (image) {
            return getAppDir(Environment.DIRECTORY_PICTURES);
        }
        return getAppDir(Environment.DIRECTORY_PODCASTS);
    }

    public static File[] getExternalCacheDirs2() {
        return ReplayApplication.getAppContext().getExternalCacheDirs();
    }

    public static File getAppDir(String type) {
        File file = ReplayApplication.getAppContext().getExternalFilesDir(type);
        if (file == null || !file.isDirectory() || !file.exists()) {
            File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.captureFolder);
            // mkdir creates only one level, so the capture folder must exist before the type
            // subfolder can be made below it; both results are ignored.
            if (!dir.isDirectory() || !dir.exists()) {
                dir.mkdir();
            }
            file = new File(dir, type);
            if (!file.isDirectory() || !file.exists()) {
                file.mkdir();
            }
        }
        return file;
    }

    public static File getCastSubtitleDir() {
        return getAppDir("cast-subtitle");
    }
}
