/*
 * Pairs a raw Inflater with an InflaterSource that reads from its own buffer. Compressed bytes
 * placed in buffer can then be inflated by reading from source. Closing closes the source.
 */
package app.compression;

import streams.Buffer;
import streams.InflaterSource;
import streams.Sources;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class InflatingSource implements Closeable {

    public final Buffer buffer;
    public final Inflater inflater;
    public final boolean noContextTakeover;
    public final InflaterSource source;

    public InflatingSource(boolean noContextTakeover) {
        this.noContextTakeover = noContextTakeover;
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // With nowrap set to true the inflater expects raw deflate input without a zlib header,
        // matching the raw Deflater used for writing.
        Inflater inflater = new Inflater(true);
        this.inflater = inflater;
        this.source = new InflaterSource(Sources.buffer(buffer), inflater);
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
