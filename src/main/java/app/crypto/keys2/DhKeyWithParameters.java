/*
 * Diffie-Hellman key type that also exposes ElGamal parameter specs.
 */
package app.crypto.keys2;

import javax.crypto.interfaces.DHKey;

import org.bouncycastle.jce.spec.ElGamalParameterSpec;

public interface DhKeyWithParameters extends DHKey {
    ElGamalParameterSpec getParameters();
}
