/*
 * Accepts every File source and passes the file itself to a new CaptureHandler as the decoded
 * resource, ignoring the requested width, height and options.
 */
package app.file;

import app.engine.DecodedResource;
import app.load.DecodeOptions;
import app.load.SourceDecoder;

import java.io.File;

public class FileDecoder implements SourceDecoder<File, File> {
    @Override
    public boolean canDecode(File source, DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource<File> decode(File source, int width, int height, DecodeOptions options) {
        return new CaptureHandler(source);
    }
}
