/*
 * A Bouncy Castle asymmetric key holding a ParameterSet; the boolean becomes the private-key flag
 * that isPrivate reports.
 */
package crypto.keys.params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class KeyParams extends AsymmetricKeyParameter {
    public final ParameterSet parameters;

    public KeyParams(boolean z, ParameterSet parameterSet) {
        super(z);
        this.parameters = parameterSet;
    }

    public final ParameterSet getParameters() {
        return this.parameters;
    }
}
