/*
 * Builds a CryptoInfo pattern with zero encrypted and zero skipped blocks.
 */
package app.text.span;

import android.media.MediaCodec;

public final class MediaCodecPatterns {
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
