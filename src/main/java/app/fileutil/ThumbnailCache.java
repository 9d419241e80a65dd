/*
 * Makes thumbnail PNGs for media paths and caches them on disk, in a folder chosen by getMediaDir.
 * Each file is named from a hash of the path plus a time. loadThumb keeps one BehaviorSubject per
 * path. The first request for a path queues generateThumb on a one-thread executor. That task
 * extracts a frame with the MediaMetadataRetriever, or with FFPicture as a fallback, writes the
 * PNG and emits the pair (path, thumbnail path); later subscribers get that pair replayed on the
 * main thread. getInstance must run before loadThumb or deleteThumbs, since it creates the
 * executor and the map and loads the sizes. clearCache removes the files and Glide's caches, then
 * completes and drops every subject.
 */
package app.fileutil;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;
import app.media.PathResolver;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import app.config.AppConfig;
import tv.renlera.allformat.player.R;
import tv.renlera.medialibrary.FFPicture;
import tv.renlera.replay.ReplayApplication;

public class ThumbnailCache {

    /**
     * Shared instance whose executor, subject map and sizes are filled in by getInstance rather
     * than by the constructor.
     */
    public static ThumbnailCache INSTANCE = new ThumbnailCache();

    /**
     * One thread, so generation and deletion tasks run strictly one after another in the order
     * they were queued.
     */
    public ExecutorService executor;
    /**
     * Maps a media path to the subject that replays its latest (path, thumbnail path) pair; it is
     * set to null by releaseSubjects until getInstance makes a new map.
     */
    public Map<String, BehaviorSubject<Pair<String, String>>> subjects = new HashMap<>();
    /**
     * A single retriever is shared by every extraction; each call replaces its data source before
     * reading a frame.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * These sizes come from dimension resources. thumbWidth is also the bound on the longer side
     * when frames are scaled by hand on older platforms.
     */
    public int thumbWidth, thumbHeight;
    public int miniThumbWidth, miniThumbHeight;

    /**
     * The sizes are read again from resources on every call, so each call also refreshes them from
     * the current configuration.
     */
    public static ThumbnailCache getInstance() {
        if (INSTANCE.executor == null) {
            INSTANCE.executor = Executors.newFixedThreadPool(1);
        }

        if (INSTANCE.subjects == null) {
            INSTANCE.subjects = new HashMap<>();
        }

        INSTANCE.thumbWidth = ReplayApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.thumb_width);
        INSTANCE.thumbHeight = ReplayApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.thumb_height);
        INSTANCE.miniThumbWidth = ReplayApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.mini_thumb_width);
        INSTANCE.miniThumbHeight = ReplayApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.mini_thumb_height);

        return INSTANCE;
    }

    /**
     * Does the clearing on an IO thread and reports true on the main thread; any exception is
     * reported to the same callback as false.
     */
    public void clearCache(Action1<Boolean> cb) {
        Observable.defer(this::clearAllCache)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cb, throwable -> cb.call(false));

    }

    private Observable<Boolean> clearAllCache() {
        File[] thumbFiles;

        thumbFiles = AppStorage.getMediaDir(true).listFiles();
        for (File f : thumbFiles) {
            f.delete();
        }

        thumbFiles = AppStorage.getMediaDir(false).listFiles();
        for (File f : thumbFiles) {
            f.delete();
        }

        // Glide's clearMemory must run on the main thread and clearDiskCache must not, so the
        // first is posted to the main thread and the second runs here on the IO thread.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(ReplayApplication.getAppContext()).clearMemory());
        Glide.get(ReplayApplication.getAppContext()).clearDiskCache();

        releaseSubjects();

        return Observable.just(true);
    }

    /**
     * First writes the frame at the requested time to f. Then it makes sure the time-0 default
     * thumbnail exists. secondInMs is passed on to extractVideoFrame, which reads it as seconds.
     */
    public final void saveThumbnail(String path, boolean isImage, long secondInMs, File f) {
        try {
            Bitmap bitmap = extractVideoFrame(path, secondInMs);
            if (bitmap != null) {
                writeBitmap(bitmap, f);
                bitmap.recycle();
            }

            // small size image
            f = new File(AppStorage.getMediaDir(isImage), thumbFileName(path, 0));
            // When f was already the time-0 file, for example from getThumbPath with delay 0, it
            // now exists from the write above, so the default frame is not extracted again.
            if (!f.exists() || f.length() <= 0) {
                bitmap = extractDefaultFrame(path);
                if (bitmap != null) {
                    writeBitmap(bitmap, f);
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Times under 10 are raised to 10, and seconds are turned into microseconds for the retriever:
     * an input of 3 becomes 10 and then 10,000,000 µs. The retriever is tried only for
     * content-scheme and absolute paths. Non-content paths fall back to FFPicture.
     */
    public final Bitmap extractVideoFrame(String path, long seconds) {
        Bitmap bitmap = null;
        if (seconds < 10) {
            seconds = 10;
        }
        // Only paths starting with the content scheme (read as a Uri) or absolute file
        // paths go through the retriever.
        if (path.startsWith(AppConfig.contentScheme) || path.startsWith("/")) {
            try {
                if (path.startsWith(AppConfig.contentScheme)) {
                    Uri uri = Uri.parse(path);
                    retriever.setDataSource(ReplayApplication.getAppContext(), uri);
                } else {
                    retriever.setDataSource(path);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    bitmap = retriever.getScaledFrameAtTime(seconds * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, thumbWidth, thumbHeight);
                } else {
                    bitmap = retriever.getFrameAtTime(seconds * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap != null) {
                        // scale the bitmap
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int largerSize = Math.max(width, height);
                        if (largerSize > thumbWidth) {
                            // The local thumbWidth and thumbHeight below shadow the fields; only
                            // this ratio uses the field. With a field value of 320, a 1920x1080
                            // frame gives a ratio of 1/6 and is scaled to 320x180.
                            float ratio = (float) thumbWidth / (float) largerSize;
                            int thumbWidth = Math.round(ratio * width);
                            int thumbHeight = Math.round(ratio * height);

                            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);
                            // The full-size frame is recycled once the scaled copy exists, to free
                            // its pixel memory early.
                            bitmap.recycle();
                            bitmap = newBitmap;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.debug("e = " + e);
            }
        }

        try {
            // Content URIs never reach FFPicture. PathResolver may map the path to another one,
            // and the original is kept when it returns null.
            if (bitmap == null && !path.startsWith(AppConfig.contentScheme)) {
                // all other formats
                String r = PathResolver.resolvePath(path);
                if (r != null) {
                    path = r;
                }
                FFPicture picture = new FFPicture(path);
                bitmap = picture.genThumbnailAtSeconds(thumbWidth, thumbHeight, seconds);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return bitmap;
    }

    /**
     * Always uses the frame near 10 s. On API 27 and later it asks for the mini size. Otherwise it
     * scales by thumbWidth, as extractVideoFrame does. It has no FFPicture fallback and hides all
     * errors, so a failure returns null.
     */
    public final Bitmap extractDefaultFrame(String path) {
        Bitmap bitmap = null;
        if (path.startsWith(AppConfig.contentScheme) || path.startsWith("/")) {

            try {
                if (path.startsWith(AppConfig.contentScheme)) {
                    Uri uri = Uri.parse(path);
                    retriever.setDataSource(ReplayApplication.getAppContext(), uri);
                } else {
                    retriever.setDataSource(path);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    bitmap = retriever.getScaledFrameAtTime(10 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, miniThumbWidth, miniThumbHeight);
                } else {
                    bitmap = retriever.getFrameAtTime(10 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap != null) {
                        // scale the bitmap
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int largerSize = Math.max(width, height);
                        if (largerSize > thumbWidth) {
                            float ratio = (float) thumbWidth / (float) largerSize;
                            int thumbWidth = Math.round(ratio * width);
                            int thumbHeight = Math.round(ratio * height);

                            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);
                            bitmap.recycle();
                            bitmap = newBitmap;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }

    /**
     * The hidden suffix is removed and the path is lowercased before hashing, so a hidden file and
     * its visible name share one key. The key is the decimal String.hashCode and may be negative.
     */
    public final String hashKey(String path) {
        return String.valueOf(path.replace("." + FileUtils.hiddenSuffix, "").toLowerCase().hashCode());
    }

    /**
     * For example, a key of 123 at time 0 gives the name 123_0.
     */
    public final String thumbFileName(String path, long time) {
        return hashKey(path) + "_" + time;
    }

    /**
     * Gives the default (time 0) thumbnail file without checking that it exists.
     */
    public File thumbFile(String path, boolean isImage) {
        return new File(AppStorage.getMediaDir(isImage), thumbFileName(path, 0));
    }

    /**
     * An empty file counts as missing, so a failed write is never returned.
     */
    public File findThumb(String path, long ms, boolean isImage) {
        File f = new File(AppStorage.getMediaDir(isImage), thumbFileName(path, ms));
        if (f.exists() && f.length() > 0) {
            return f;
        }
        return null;
    }

    /**
     * Builds a missing thumbnail on the calling thread. It returns the path even when nothing
     * could be written, so the file may not exist.
     */
    public final String getThumbPath(String path, long delay, boolean isImage) {
        File f = new File(AppStorage.getMediaDir(isImage), thumbFileName(path, delay));
        if (!f.exists() || f.length() <= 0) {
            saveThumbnail(path, isImage, delay, f);
        }

        return f.getPath();
    }

    /**
     * The target is deleted and created again so the PNG is written to a fresh, empty file.
     * Failures are only logged. The quality value has no effect on PNG, which is lossless.
     */
    public final void writeBitmap(Bitmap bitmap, File f) {
        if (f != null) {
            f.delete();
            try {
                f.createNewFile();
            }catch (IOException e){
                Logger.error(e);
            }
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Completing each subject ends its subscribers' streams before the map is dropped; until
     * getInstance runs again, loadThumb has no map to use.
     */
    public final synchronized void releaseSubjects() {
        for (String file : subjects.keySet()) {
            BehaviorSubject<Pair<String, String>> s = subjects.get(file);
            if (s != null) {
                s.onCompleted();
            }
        }
        subjects.clear();
        subjects = null;
    }

    public void deleteThumb(String filePath, boolean isImage) {
        List<String> files = new ArrayList<>();
        files.add(filePath);
        deleteThumbs(files, isImage);
    }

    /**
     * Deletion is queued on the same one-thread executor, so any generation already queued for
     * these paths finishes before their files are removed.
     */
    public void deleteThumbs(List<String> files, boolean isImage) {
        Observable.defer(() -> deleteThumbFiles(files, isImage))
                .subscribeOn(Schedulers.from(executor))
                .subscribe(aBoolean -> {
                }, Logger::error);
    }

    private Observable<Boolean> deleteThumbFiles(List<String> files, boolean isImage) {
        for (String filePath : files) {
            BehaviorSubject<Pair<String, String>> s;
            synchronized (this) {
                // Removing the subject under the lock makes the next loadThumb for this path
                // create a new one and build the thumbnail again.
                s = subjects != null ? subjects.remove(filePath) : null;
            }
            if (s != null) {
                s.onCompleted();
            }
            File[] thumbFiles = AppStorage.getMediaDir(isImage).listFiles();
            for (File f : thumbFiles) {
                // Every time variant of the path is removed, since only the hash before the first
                // underscore is compared: 123_0 and 123_15000 both match 123.
                String name = f.getName().split("_")[0];
                String path = hashKey(filePath);
                if (name.equals(path)) {
                    Logger.info("delete thumb file for : " + filePath);
                    f.delete();
                }
            }
        }
        return Observable.just(true);
    }

    /**
     * Synchronised, so requests for the same path that arrive together share one subject and one
     * generation task. Because it is a BehaviorSubject, a late subscriber still gets the last
     * emitted pair. The caller must unsubscribe from the returned Subscription to stop delivery.
     */
    public synchronized Subscription loadThumb(final String filePath, final long time, final boolean isImage, Action1<Pair<String, String>> delivery) {
        BehaviorSubject<Pair<String, String>> s = subjects.get(filePath);
        if (s == null) {
            s = BehaviorSubject.create();
            subjects.put(filePath, s);

            Observable.defer(() -> generateThumb(filePath, time, isImage))
                    .subscribeOn(Schedulers.from(executor))
                    .subscribe(aBoolean -> {
                    }, Logger::error);
        }

        return s.observeOn(AndroidSchedulers.mainThread()).subscribe(delivery, Logger::error);
    }

    /**
     * Runs on the executor. The null check covers a clear that happened after the task was queued.
     * getInstance is called again here, which reloads the thumbnail sizes before the file is made.
     */
    private Observable<Boolean> generateThumb(String filePath, long time, boolean isImage) {
        if (subjects != null) {
            subjects.get(filePath).onNext(new Pair<>(filePath, getInstance().getThumbPath(filePath, time, isImage)));
        }
        return Observable.just(true);
    }

}
