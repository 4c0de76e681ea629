/*
 * Immutable metadata entry holding an application control code and URL; it wraps no other format
 * or bytes and adds nothing to MediaMetadata.
 */
package app.media.ait;

import androidx.media3.common.Format;

import app.formatting.StringFormatter;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public final class AitMetadataEntry implements Metadata.Entry {
    public final int controlCode;
    public final String url;

    public AitMetadataEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    /**
     * Both wrapped getters return null because the entry embeds no other metadata.
     */
    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public final String toString() {
        // For control code 7 the text starts "Ait(controlCode=7,url=", and the url and closing ")"
        // are passed to StringFormatter.appendField.
        return StringFormatter.appendField(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
