/*
 * Holds one shared constant, syncFlushTrailer, which is decoded once from a hex string when the
 * class is initialized.
 */
package app.compression;

import streams.Path2;

public final class DeflateConstants {

    public static final Path2 syncFlushTrailer;

    static {
        Path2 snapshot = Path2.EMPTY;
        syncFlushTrailer = Path2.Companion.decodeHex("000000ffff");
    }
}
