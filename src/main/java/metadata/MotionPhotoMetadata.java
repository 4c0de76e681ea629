/*
 * Immutable media3 metadata entry made of five long values: a start position and size for a photo
 * and for a video, and a photo presentation timestamp in microseconds. It wraps no other metadata
 * format and adds nothing to MediaMetadata. equals, hashCode and toString each use all five
 * fields.
 */
package metadata;

import androidx.media3.common.Format;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import primitives.Longs;

public final class MotionPhotoMetadata implements Metadata.Entry {
    /**
     * The five values are stored exactly as passed; the constructor does not check their range or
     * order.
     */
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;
    @Override
    public final Format getWrappedMetadataFormat() { return null; }
    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {}
    @Override
    public final byte[] getWrappedMetadataBytes() { return null; }
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so no other Metadata.Entry type ever equals this one.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) return false;
        MotionPhotoMetadata that = (MotionPhotoMetadata) obj;
        if (this.photoStartPosition != that.photoStartPosition) return false;
        if (this.photoSize != that.photoSize) return false;
        if (this.photoPresentationTimestampUs != that.photoPresentationTimestampUs) return false;
        if (this.videoStartPosition != that.videoStartPosition) return false;
        return this.videoSize == that.videoSize;
    }
    @Override
    public final int hashCode() {
        // 31-multiplier hash seeded with 527 (17 * 31) over the fields in declaration order, so
        // equal objects hash equally; int overflow simply wraps.
        return ((((Longs.hashCode(this.photoStartPosition) + 527) * 31 + Longs.hashCode(this.photoSize)) * 31 + Longs.hashCode(this.photoPresentationTimestampUs)) * 31 + Longs.hashCode(this.videoStartPosition)) * 31 + Longs.hashCode(this.videoSize);
    }
    @Override
    public final String toString() {
        // Prints every field name with its value, in declaration order.
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
