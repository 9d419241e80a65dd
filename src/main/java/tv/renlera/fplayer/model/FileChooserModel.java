package tv.renlera.fplayer.model;

import java.io.File;
import java.io.Serializable;

/**
 * One row of the codec file chooser: a file or folder, or (isParent) the entry that goes up to
 * the folder's parent.
 */
public class FileChooserModel implements Serializable {
    public final File file;
    public final boolean isParent;

    public FileChooserModel(File file, boolean isParent) {
        this.file = file;
        this.isParent = isParent;
    }
}
