/*
 * Represents a private key whose state lives in two transient fields, the algorithm identifier and
 * the key parameters, and serializes itself as its PKCS#8 encoding. writeObject writes the bytes
 * from getEncoded after the default fields, and readObject reads them back in the same order and
 * rebuilds both fields through PrivateKeyInfo and PrivateKeyFactory. Equality and hashing look
 * only at the key data bytes.
 */
package crypto.keys;

import asn1.AlgorithmIdentifier;
import pkcs.PrivateKeyInfo;
import cryptoutil.AlgorithmNames;
import cryptoutil.KeyUtils;
import keyparams.KeyParameters;
import keyutil.PrivateKeyEncoder;
import keyutil.PrivateKeyFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SerializablePrivateKey implements PrivateKey, Key {
    public transient AlgorithmIdentifier algorithmIdentifier;
    public transient KeyParameters keyParams;
    private static final long serialVersionUID = 1;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        PrivateKeyInfo parse = PrivateKeyInfo.parse((byte[]) objectInputStream.readObject());
        this.algorithmIdentifier = parse.algorithmIdentifier;
        this.keyParams = (KeyParameters) PrivateKeyFactory.create(parse);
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
        if (!(obj instanceof SerializablePrivateKey)) {
            return false;
        }
        SerializablePrivateKey serializablePrivateKey = (SerializablePrivateKey) obj;
        // Two keys with equal key data compare equal even if their algorithm identifiers differ,
        // and hashCode hashes the same bytes, so the two agree.
        return Arrays.equals(KeyUtils.toBytes(this.keyParams.keyData), KeyUtils.toBytes(serializablePrivateKey.keyParams.keyData));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return AlgorithmNames.nameOf(this.keyParams.algorithm.oid);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return PrivateKeyEncoder.encode(this.keyParams, this.algorithmIdentifier).getEncoded();
        } catch (IOException unused) {
            // An encoding failure yields null rather than an exception, so every caller of
            // getEncoded, writeObject included, receives null.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return KeyUtils.hash(KeyUtils.toBytes(this.keyParams.keyData));
    }
}
