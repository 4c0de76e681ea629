/*
 * Multiplies a 128-bit value, held as two longs, by a fixed key, using a 256-row table of
 * precomputed multiples indexed by one byte. precomputeTable must run before multiplyH. It builds
 * the table once and rebuilds it only when the key differs from the copy kept in row 1. multiplyH
 * then takes the input one byte at a time, from the top.
 */
package app.domain.i;

import multipliers.MultiplierTable;

public final class GhashTable implements MultiplierTable {
    public Object table;


    public GhashTable(Object data) {
        table = data;
    }

    @Override
    public void precomputeTable(long[] hash) {
        long[][] current = (long[][]) table;
        if (current == null) {
            table = new long[256][2];

        } else if ((hash[0] ^ current[1][0]) != 0 || (hash[1] ^ current[1][1]) != 0) {
            // key changed: the table is rebuilt below

        } else {
            return;
        }

        long[][] rows = (long[][]) table;
        rows[1][0] = hash[0];
        rows[1][1] = hash[1];

        // Each even row is the half-index row shifted left one bit across both longs, with a fixed
        // fold when the top bit carries out. Each odd row adds row 1 by XOR, so row 3 is row 2 ^
        // row 1. Row 0 stays all zero.
        for (int i = 2; i < 256; i += 2) {
            long x0 = rows[i >> 1][0];
            long x1 = rows[i >> 1][1];

            rows[i][0] = x1 >> 63 & 135 ^ x0 << 1;
            rows[i][1] = x0 >>> 63 | x1 << 1;

            rows[i + 1][0] = rows[1][0] ^ rows[i][0];
            rows[i + 1][1] = rows[1][1] ^ rows[i][1];
        }
    }

    @Override
    public void multiplyH(long[] s) {
        long[][] rows = (long[][]) table;
        long[] z = new long[2];
        long[] first = rows[(int) (s[1] >>> 56) & 0xff];
        z[0] = first[0];
        z[1] = first[1];

        // Horner step: shift the accumulator up one byte and fold the eight bits pushed out back
        // in, then XOR the row for the next lower input byte, from byte 14 down to byte 0.
        for (int i = 14; i >= 0; i--) {
            long x0 = z[0];
            long x1 = z[1];
            long top = x1 >>> 56;

            long z0 = top << 7 ^ (x0 << 8 ^ top ^ top << 1 ^ top << 2);
            long z1 = x0 >>> 56 | x1 << 8;

            long[] entry = rows[(int) (s[i >>> 3] >>> ((i & 7) << 3)) & 0xff];
            z[0] = entry[0] ^ z0;
            z[1] = z1 ^ entry[1];
        }

        s[0] = z[0];
        s[1] = z[1];
    }

    public GhashTable() {}
}
