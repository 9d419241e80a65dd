package app.remote;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for one file or folder on the USB device (the device is not here): an entry under the
 * folder that plays the device's file system. Paths on the device start with "/" at its root.
 */
public class FileInfo {
    final File root;
    final File file;

    FileInfo(File root, File file) {
        this.root = root;
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public long getLength() {
        return file.length();
    }

    /** The entry at path under this folder (a device path or one relative to it), or null. */
    public FileInfo findChild(String path) {
        File child = new File(file, path.startsWith("/") ? path.substring(1) : path);
        return child.exists() ? new FileInfo(root, child) : null;
    }

    /** The entries of this folder, by name, as the device's file list gives them. */
    public List<cc.FileInfo> listFiles() {
        File[] children = file.listFiles();
        List<cc.FileInfo> list = new ArrayList<>();
        if (children == null) return list;
        Arrays.sort(children);
        for (File child : children) list.add(new cc.FileInfo(root, child));
        return list;
    }

    /** The path of this entry on the device, e.g. "/Movies/clip.mp4". */
    public String fullPath() {
        String path = file.getPath().substring(root.getPath().length());
        return path.isEmpty() ? "/" : path;
    }
}
