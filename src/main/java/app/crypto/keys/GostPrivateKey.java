/*
 * Holds a private key as parsed parameters plus the PKCS#8 attribute set. Both fields are
 * transient, so Java serialization writes the PKCS#8 encoding instead, and readObject parses it
 * back into the same two fields. Equality and hashing depend only on the raw keyData bytes.
 */
package app.crypto.keys;

import asn1.Asn1Set;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyutil.PrivateKeyFactory;
import keyutil.PrivateKeyInfoFactory;

import params.KeyParameterSet;
import params.PrivateKeyParams;

import pkcs.PrivateKeyInfo;

import util.ByteArrays;
import util.Strings;

public final class GostPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient Asn1Set algorithmIdentifier;
    public transient PrivateKeyParams keyInfo;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Must read in the same order writeObject wrote: default fields first, then the encoded
        // byte array.
        PrivateKeyInfo privateKeyInfo = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmIdentifier = privateKeyInfo.attributes;
        this.keyInfo = (PrivateKeyParams) PrivateKeyFactory.createKey(privateKeyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GostPrivateKey)) {
            return false;
        }
        GostPrivateKey gostPrivateKey = (GostPrivateKey) obj;
        // Only keyData is compared, so two keys with equal bytes but different parameter sets or
        // attributes count as equal; hashCode uses the same bytes to stay consistent.
        return Arrays.equals(ByteArrays.clone(this.keyInfo.keyData), ByteArrays.clone(gostPrivateKey.keyInfo.keyData));
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm name is the parameter set's name in upper case; the cast assumes
        // parameters is a KeyParameterSet.
        return Strings.toUpperCase(((KeyParameterSet) this.keyInfo.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The PKCS#8 structure is rebuilt on every call from the parameters and stored
            // attributes; on IOException the method returns null instead of throwing.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyInfo, this.algorithmIdentifier).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashCode(ByteArrays.clone(this.keyInfo.keyData));
    }
}
