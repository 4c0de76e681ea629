package crypto.keys.params;

import arrays.ByteArrays;

public final class PublicKeyParams extends KeyParams {
    public final byte[] head;
    public final byte[] tail;

    public PublicKeyParams(ParameterSet parameterSet, byte[] bArr) {
        super(false, parameterSet);
        // the first 32 bytes are kept apart from the rest of the key
        this.head = ByteArrays.copyRange(bArr, 0, 32);
        // The split point is fixed at 32. For a 40-byte key, head holds bytes 0-31 and tail holds
        // the remaining 8.
        this.tail = ByteArrays.copyRange(bArr, this.head.length, bArr.length);
    }
}
