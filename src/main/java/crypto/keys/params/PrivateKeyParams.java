/*
 * A private key of four byte arrays under a ParameterSet; passing true to KeyParams makes
 * isPrivate report true.
 */
package crypto.keys.params;

import arrays.ByteArrays;

public final class PrivateKeyParams extends KeyParams {
    public final byte[] firstPart;
    public final byte[] fourthPart;
    public final byte[] secondPart;
    public final byte[] thirdPart;

    /**
     * Arguments fill the first through fourth parts in order, and each stored array and each
     * getter result goes through ByteArrays.copy rather than being the raw field.
     */
    public PrivateKeyParams(ParameterSet parameterSet, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        super(true, parameterSet);
        this.firstPart = ByteArrays.copy(bArr);
        this.secondPart = ByteArrays.copy(bArr2);
        this.thirdPart = ByteArrays.copy(bArr3);
        this.fourthPart = ByteArrays.copy(bArr4);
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
