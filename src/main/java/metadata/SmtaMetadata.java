/*
 * Immutable media3 metadata entry carrying a capture frame rate and an SVC temporal layer count.
 * It wraps no other format and adds nothing to MediaMetadata; equals, hashCode and toString each
 * use both values.
 */
package metadata;

import androidx.media3.common.Format;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public final class SmtaMetadata implements Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;
    @Override
    public final Format getWrappedMetadataFormat() { return null; }
    /**
     * Left empty, so this entry adds no fields to a MediaMetadata builder.
     */
    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {}
    @Override
    public final byte[] getWrappedMetadataBytes() { return null; }
    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, not just any Metadata.Entry.
        if (obj == null || SmtaMetadata.class != obj.getClass()) return false;
        SmtaMetadata that = (SmtaMetadata) obj;
        if (this.captureFrameRate != that.captureFrameRate) return false;
        return this.svcTemporalLayerCount == that.svcTemporalLayerCount;
    }
    @Override
    public final int hashCode() {
        // Uses the same 527-seeded, 31-multiplier pattern as the other entries, with the float
        // hashed through Float.hashCode.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.svcTemporalLayerCount;
    }
    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
