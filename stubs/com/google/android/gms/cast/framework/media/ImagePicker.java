package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/**
 * Stand-in for the Google Cast framework's image picker (the Cast SDK is not served here): the
 * app picks which picture of the media each place of the casting UI shows.
 */
public abstract class ImagePicker {
    public abstract WebImage onPickImage(MediaMetadata metadata, ImageHints hints);
}
