package app.compression;

import okio.ByteString;

public final class DeflateConstants {

    public static final ByteString syncFlushTrailer;

    static {
        ByteString snapshot = ByteString.EMPTY;
        // These bytes are the trailer a sync flush adds after deflated data.
        syncFlushTrailer = ByteString.Companion.decodeHex("000000ffff");
    }
}
