/*
 * Writes ints and shorts to a wrapped stream in the byte order set in the public byteOrder field,
 * which is big-endian until changed. Byte arrays pass straight through. Changing byteOrder between
 * calls affects only later writes.
 */
package app.camera.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {
    public ByteOrder byteOrder;
    /**
     * Holds the same stream that is given to the superclass.
     */
    public final OutputStream out;

    public ByteOrderOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.out = outputStream;
    }

    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        // For example, 0x01020304 is written as 04 03 02 01 in this branch and as 01 02 03 04 in
        // the big-endian branch.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(i & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 24) & 255);
            return;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((i >>> 24) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write(i & 255);
        }
    }

    public final void writeShort(short s) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(s & 255);
            this.out.write((s >>> 8) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((s >>> 8) & 255);
            this.out.write(s & 255);
        }
    }

    /**
     * FilterOutputStream would otherwise split array writes into single-byte calls. These
     * overrides hand the whole range to the wrapped stream at once.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }
}
