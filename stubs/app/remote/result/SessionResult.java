package app.remote.result;

import android.hardware.usb.UsbDevice;
import app.remote.SessionInfo;
import app.remote.item.SessionItem;
import app.settings.labels.Preferences;
import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the USB mass-storage layer's result of opening a device session (the device and its
 * file system are not here): the items the session opened. The folder that plays the device's file
 * system is the one the setting DEVICE_FOLDER_KEY names.
 */
public class SessionResult {
    public static final String DEVICE_FOLDER_KEY = "usb_device_folder";

    /** Opens the device's session: one item, or none when the setting names no folder. */
    public static SessionResult open(UsbDevice device) {
        String folder = Preferences.getString(DEVICE_FOLDER_KEY, null);
        if (folder == null || !new File(folder).isDirectory()) return new SessionResult(Collections.emptyList());
        return new SessionResult(Collections.singletonList(new SessionItem(new SessionInfo(new File(folder), 32 * 1024))));
    }

    private final List<Object> items;

    public SessionResult(List<Object> items) {
        this.items = items;
    }

    public List<Object> items() {
        return items;
    }
}
