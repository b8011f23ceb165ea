/*
 * Narrows another source through SubDataSource. For example, trims of 100 and 50 on a 1000-long
 * source give SubDataSource the values 100 and 950.
 */
package media.source;

import i.o0_2;

/**
 * Trims the original source from the left and right.
 */
public class TrimmedDataSource extends DataSourceBase {

    public TrimmedDataSource(@o0_2 MediaSource original, long leftTrim, long rightTrim) {
        super(new SubDataSource(original, leftTrim, getSize(original) - rightTrim));
    }

    public TrimmedDataSource(@o0_2 MediaSource original, long leftTrim) {
        super(new SubDataSource(original, leftTrim));
    }

    public static long getSize(@o0_2 MediaSource dataSource) {
        //noinspection ConstantConditions
        if (!dataSource.isInitialized()) dataSource.initialize();
        return dataSource.getSize();
    }

}
