package ed;

import android.os.Environment;

import java.io.File;
import java.util.List;

import app.fileutil.FileUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * Looks through the device storage, the Downloads folder first, for the external FFmpeg codec:
 * the combined zip or one of the library files. The first one found is installed; the subscriber
 * gets true when that worked and false when nothing was found or it failed.
 */
public class CodecScanTask implements Observable.OnSubscribe<Boolean> {

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        File found = find(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subscriber);
        if (found == null) {
            found = find(Environment.getExternalStorageDirectory(), subscriber);
        }
        if (subscriber.isUnsubscribed()) {
            return;
        }
        boolean installed = false;
        if (found != null) {
            installed = found.getName().equals(FileUtils.getFfmpegCombZipName())
                    ? FileUtils.extractFfmpegFromZip(found.getPath())
                    : FileUtils.copyFfmpegLib(found.getPath());
        }
        subscriber.onNext(installed);
        subscriber.onCompleted();
    }

    /** Walks dir depth first, skipping hidden folders; stops when the subscriber leaves. */
    private File find(File dir, Subscriber<? super Boolean> subscriber) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        List<String> libNames = FileUtils.getFfmpegLibNames();
        for (File file : files) {
            if (file.isFile() && (file.getName().equals(FileUtils.getFfmpegCombZipName()) || libNames.contains(file.getName()))) {
                return file;
            }
        }
        for (File file : files) {
            if (subscriber.isUnsubscribed()) {
                return null;
            }
            if (file.isDirectory() && !file.isHidden()) {
                File found = find(file, subscriber);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
