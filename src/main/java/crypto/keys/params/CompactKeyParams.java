/*
 * A key held as one byte array plus an AlgorithmId, flagged false to the superclass.
 */
package crypto.keys.params;

import arrays.ByteArrays;

public final class CompactKeyParams extends TypedKeyParams {
    public final byte[] keyBytes;

    public CompactKeyParams(AlgorithmId algorithmId, byte[] bArr) {
        super(false, algorithmId);
        this.keyBytes = ByteArrays.copy(bArr);
    }
}
