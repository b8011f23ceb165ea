/*
 * Contract for a media input that is initialized, has tracks selected or deselected, and hands out
 * Frames through read. TrimmedDataSource initializes a source before asking for its size.
 */
package media.source;

import android.media.MediaFormat;

import i.o0_2;
import i.q0_2;

import java.nio.ByteBuffer;

import track.Track;

public interface MediaSource {

    void initialize();

    void close();

    long getSize();

    boolean isInitialized();

    @q0_2 MediaFormat getTrackFormat(@o0_2 Track track);

    int getOrientation();

    void selectTrack(@o0_2 Track track);

    void deselectTrack(@o0_2 Track track);

    boolean isTrackSelected(@o0_2 Track track);

    boolean isEndOfStream();

    long getPosition();

    long seekTo(long presentationTimeUs);

    @q0_2 double[] getTransformMatrix();

    void read(@o0_2 Frame frame);

    /**
     * Holder passed to read. Its timestamp is in microseconds, the same unit that seekTo takes.
     */
    class Frame {
        public ByteBuffer buffer;
        public long timestampUs;
        public boolean keyFrame;
        public boolean endOfStream;
    }
}
