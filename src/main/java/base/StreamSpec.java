/*
 * An immutable bundle of a stream's dynamic range, its resolution in pixels and its frame rate
 * range. SurfaceUpdateListener holds one.
 */
package base;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
    public final DynamicRange dynamicRange;
    public final Size resolution;
    public final Range<Integer> frameRateRange;

    public StreamSpec(DynamicRange dynamicRange, Size resolution, Range<Integer> frameRateRange) {
        this.dynamicRange = dynamicRange;
        this.resolution = resolution;
        this.frameRateRange = frameRateRange;
    }
}
