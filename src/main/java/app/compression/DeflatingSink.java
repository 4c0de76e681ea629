/*
 * Wraps a raw Deflater so that data written through sink is compressed into buffer, which the same
 * object owns. Closing closes the sink.
 */
package app.compression;

import streams.Buffer;
import streams.DeflaterSink;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflatingSink implements Closeable {
    public final Buffer buffer;
    public final Deflater deflater;
    public final boolean noContextTakeover;
    public final DeflaterSink sink;

    public DeflatingSink(boolean noContextTakeover) {
        this.noContextTakeover = noContextTakeover;
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // The first argument, -1, selects the default compression level; nowrap set to true
        // produces raw deflate data with no zlib header or checksum.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.sink = new DeflaterSink(buffer, deflater);
    }

    @Override
    public void close() throws IOException {
        this.sink.close();
    }
}
