/*
 * Immutable media3 metadata entry holding a list of slow-motion segments, each a start and end
 * time in milliseconds with a speed divisor. Both constructors check their input: a segment must
 * end after it starts, and the list as a whole must be in ascending, non-overlapping order. equals
 * and hashCode follow the list's own order-sensitive equality.
 */
package metadata;

import androidx.media3.common.Format;

import app.utils.ComponentUtils;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import j3.D_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class SlowMotionData implements Metadata.Entry {
    /**
     * Kept by reference, not copied; later changes to the passed list bypass the overlap check.
     */
    public final ArrayList segments;
    @Override
    public final Format getWrappedMetadataFormat() { return null; }
    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {}
    @Override
    public final byte[] getWrappedMetadataBytes() { return null; }
    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        // An empty list passes the check, since there is nothing to compare.
        if (!segments.isEmpty()) {
            long prevEnd = ((Segment) segments.get(0)).endTimeMs;
            int i = 1;
            while (true) {
                if (i >= segments.size()) break;
                // Each start is compared only with the previous segment's end; because start < end
                // for every segment, an accepted list also has strictly rising starts. For
                // example, [0,1000] and [1000,2000] pass (touching is allowed), while [0,1000] and
                // [900,2000] fail because 900 < 1000.
                if (((Segment) segments.get(i)).startTimeMs < prevEnd) {
                    overlapping = true;
                    break;
                }
                prevEnd = ((Segment) segments.get(i)).endTimeMs;
                i++;
            }
        }
        // Overlap or out-of-order input is checked only after the field is set.
        ComponentUtils.checkArgument(!overlapping);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || SlowMotionData.class != obj.getClass()) return false;
        SlowMotionData that = (SlowMotionData) obj;
        return this.segments.equals(that.segments);
    }
    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }
    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    public static final class Segment {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;
        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Zero-length or reversed segments, such as start 500 and end 500, fail this check.
            ComponentUtils.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || Segment.class != obj.getClass()) return false;
            Segment that = (Segment) obj;
            if (this.startTimeMs != that.startTimeMs) return false;
            if (this.endTimeMs != that.endTimeMs) return false;
            return this.speedDivisor == that.speedDivisor;
        }
        @Override
        public final int hashCode() {
            // Objects.hash boxes the three values and combines them in field order, consistent
            // with equals.
            return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
        }
        @Override
        public final String toString() {
            int ignored = D_2.a_5;
            // Locale.US keeps the printed digits in ASCII whatever the default locale is.
            return String.format(Locale.US, "Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d", this.startTimeMs, this.endTimeMs, this.speedDivisor);
        }
    }
}
