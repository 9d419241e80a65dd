package cc;

import java.io.File;

/**
 * Stand-in for an entry of the USB device's file list (the device is not here): a file or folder
 * under the folder that plays the device. Its path is the one on the device, from its root.
 */
public class FileInfo {
    private final File root;
    private final File file;

    public FileInfo(File root, File file) {
        this.root = root;
        this.file = file;
    }

    public String getPath() {
        String path = file.getPath().substring(root.getPath().length());
        return path.isEmpty() ? "/" : path;
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }
}
