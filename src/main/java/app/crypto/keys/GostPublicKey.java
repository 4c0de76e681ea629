/*
 * Holds a public key as parsed parameters in a transient field. Java serialization writes the
 * X.509 SubjectPublicKeyInfo encoding, and readObject parses it back. Equality and hashing depend
 * only on the raw keyData bytes.
 */
package app.crypto.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyutil.PublicKeyFactory;
import keyutil.SubjectPublicKeyInfoFactory;

import params.KeyParameterSet;
import params.PublicKeyParams;

import util.ByteArrays;
import util.Strings;

import x509.SubjectPublicKeyInfo;

public final class GostPublicKey implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient PublicKeyParams publicKeyInfo;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The read order matches writeObject: default fields first, then the encoded bytes. The
        // cast throws ClassCastException if PublicKeyFactory returns another parameter type.
        this.publicKeyInfo = (PublicKeyParams) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance((byte[]) objectInputStream.readObject()));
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
        if (!(obj instanceof GostPublicKey)) {
            return false;
        }
        GostPublicKey gostPublicKey = (GostPublicKey) obj;
        // Only keyData is compared, ignoring the parameter set, which keeps equals consistent with
        // hashCode.
        return Arrays.equals(ByteArrays.clone(this.publicKeyInfo.keyData), ByteArrays.clone(gostPublicKey.publicKeyInfo.keyData));
    }

    @Override
    public final String getAlgorithm() {
        return Strings.toUpperCase(((KeyParameterSet) this.publicKeyInfo.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The encoding is rebuilt from the parameters on each call; an IOException yields null
            // rather than an exception.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.publicKeyInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashCode(ByteArrays.clone(this.publicKeyInfo.keyData));
    }
}
