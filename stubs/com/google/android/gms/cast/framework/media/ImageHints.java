package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Google Cast framework's image hints (the Cast SDK is not served here): which
 * place of the casting UI a picture is for, and its size there.
 */
public class ImageHints {
    private final int type;

    public ImageHints(int type, int widthInPixels, int heightInPixels) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
