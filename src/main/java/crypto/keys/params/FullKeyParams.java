/*
 * A key of five byte arrays plus an AlgorithmId, flagged true to the superclass. Each part is
 * stored through ByteArrays.copy, and each getter returns ByteArrays.copy of its field rather than
 * the field itself.
 */
package crypto.keys.params;

import arrays.ByteArrays;

public final class FullKeyParams extends TypedKeyParams {
    public final byte[] firstPart;
    public final byte[] fourthPart;
    public final byte[] secondPart;
    public final byte[] thirdPart;
    public final byte[] fifthPart;

    /**
     * Arguments map in order to the first through fifth parts, whatever order the fields are
     * declared in.
     */
    public FullKeyParams(AlgorithmId algorithmId, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5) {
        super(true, algorithmId);
        this.firstPart = ByteArrays.copy(bArr);
        this.secondPart = ByteArrays.copy(bArr2);
        this.thirdPart = ByteArrays.copy(bArr3);
        this.fourthPart = ByteArrays.copy(bArr4);
        this.fifthPart = ByteArrays.copy(bArr5);
    }

    public final byte[] getFifthPart() {
        return ByteArrays.copy(this.fifthPart);
    }

    public final byte[] getFirstPart() {
        return ByteArrays.copy(this.firstPart);
    }

    public final byte[] getFourthPart() {
        return ByteArrays.copy(this.fourthPart);
    }

    public final byte[] getSecondPart() {
        return ByteArrays.copy(this.secondPart);
    }

    public final byte[] getThirdPart() {
        return ByteArrays.copy(this.thirdPart);
    }
}
