package file.loader;

import androidx.annotation.NonNull;

import load.Options;
import load.ResourceDecoder;

import java.io.File;

import engine.Resource;

/**
 * Passes the source File through unchanged as the resource; width, height and options are ignored.
 */
public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }
}
