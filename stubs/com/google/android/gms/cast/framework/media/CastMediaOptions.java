package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Google Cast framework's media options (the Cast SDK is not served here): the
 * picture picker, the notification and the screen that controls the media being cast.
 */
public class CastMediaOptions {
    /**
     * This stub keeps the builder's values but offers no getters for them, unlike the Cast SDK's
     * class, which exposes getImagePicker and getNotificationOptions.
     */
    private final ImagePicker imagePicker;
    private final NotificationOptions notificationOptions;
    private final String expandedControllerActivityClassName;

    private CastMediaOptions(ImagePicker imagePicker, NotificationOptions notificationOptions,
                             String expandedControllerActivityClassName) {
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
    }

    public static class Builder {
        private ImagePicker imagePicker;
        private NotificationOptions notificationOptions;
        private String expandedControllerActivityClassName;

        public Builder setImagePicker(ImagePicker imagePicker) {
            this.imagePicker = imagePicker;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(imagePicker, notificationOptions, expandedControllerActivityClassName);
        }
    }
}
