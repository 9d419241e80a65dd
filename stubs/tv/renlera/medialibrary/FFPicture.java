package tv.renlera.medialibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the native FFmpeg thumbnail grabber. Nothing is decoded here, so the thumbnail is
 * a black picture with the video's frame shape, fitted into the asked size; a time past the end
 * gives the last frame's picture, and a file that cannot be opened gives null.
 */
public class FFPicture {
    private final FFMediaCodec media;

    public FFPicture(String path) {
        media = new FFMediaCodec(path, true, false);
    }

    public Bitmap genThumbnailAtSeconds(int width, int height, long seconds) {
        if (media.ptr == 0L || width <= 0 || height <= 0) {
            return null;
        }
        double scale = Math.min(width / media.frameWidth, height / media.frameHeight);
        int w = Math.max(1, (int) Math.round(media.frameWidth * scale));
        int h = Math.max(1, (int) Math.round(media.frameHeight * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
