/*
 * Reads an Android asset by wrapping a FileDataSource over the descriptor's file, starting at its
 * start offset and bounded by its declared length.
 */
package media.source;

import android.content.res.AssetFileDescriptor;

import i.o0_2;

/**
 * A data source for Android asset files.
 */
public class AssetFileDataSource extends DataSourceBase {

    public AssetFileDataSource(@o0_2 AssetFileDescriptor descriptor) {
        super(new FileDataSource(
                descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getDeclaredLength()
        ));
    }

}
