package app.remote;

import java.io.File;

/**
 * Stand-in for the USB mass-storage layer's open session on a device (the device is not here): the
 * device's file system is a folder of this machine, read in blocks of bufferSize bytes.
 */
public class SessionInfo {
    private final File root;
    private final int bufferSize;

    public SessionInfo(File root, int bufferSize) {
        this.root = root;
        this.bufferSize = bufferSize;
    }

    /** The root folder of the device. */
    public FileInfo rootFile() {
        return new FileInfo(root, root);
    }

    public int bufferSize() {
        return bufferSize;
    }
}
