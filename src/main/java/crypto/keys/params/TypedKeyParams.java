/*
 * Holds one i_2 value and exposes it as either an AlgorithmId or a KeyType; each getter casts, so
 * asking for the wrong type throws ClassCastException.
 */
package crypto.keys.params;

import org.bouncycastle.crypto.i_2;
import keytypes.KeyType;
import asymmetric.AsymmetricKeyParameter;

public class TypedKeyParams extends AsymmetricKeyParameter {
    public final i_2 algorithm;

    public TypedKeyParams(boolean z, i_2 parameterSpec) {
        super(z);
        this.algorithm = parameterSpec;
    }

    public AlgorithmId getAlgorithmId() {
        return (AlgorithmId) this.algorithm;
    }

    public KeyType getKeyType() {
        return (KeyType) this.algorithm;
    }
}
