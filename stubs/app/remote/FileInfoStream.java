package app.remote;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Stand-in for the USB mass-storage layer's stream that reads a file off the device (the device is
 * not here): reads the file of the folder that plays the device.
 */
public class FileInfoStream extends FileInputStream {
    public FileInfoStream(FileInfo file) throws FileNotFoundException {
        super(file.file);
    }

}
