/*
 * Implements a KeyFactorySpi for a fixed set of three algorithm OIDs, turning encoded keys into
 * SerializablePrivateKey and SerializablePublicKey objects and back. Private keys come from PKCS#8
 * bytes, parsed as ASN.1 and then as PrivateKeyInfo, and public keys come from X.509 bytes parsed
 * as SubjectPublicKeyInfo. Both paths end in the generatePrivate or generatePublic overrides,
 * which build key parameters through PrivateKeyFactory or PublicKeyFactory. A failure while
 * parsing or building surfaces as InvalidKeySpecException.
 */
package crypto.keys;

import asn1.Asn1Parser;

import pkcs.PrivateKeyInfo;

import x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import keyparams.KeyParameters;
import keyparams.PublicKeyParameters;
import keyutil.PrivateKeyFactory;
import keyutil.PublicKeyFactory;
import oids.AlgorithmOids;
import spi.BaseKeyFactory;
import textutil.StringConcat;

public final class SerializableKeyFactory extends BaseKeyFactory {
    /**
     * The static block adds the three OIDs once, and every constructor call hands this same set to
     * BaseKeyFactory, so all instances share it.
     */
    public static final HashSet algorithms;

    static {
        HashSet hashSet = new HashSet();
        algorithms = hashSet;
        hashSet.add(AlgorithmOids.primaryOid);
        hashSet.add(AlgorithmOids.secondaryOid);
        hashSet.add(AlgorithmOids.tertiaryOid);
    }

    public SerializableKeyFactory() {
        super(algorithms);
    }

    @Override // java.security.KeyFactorySpi
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                return generatePrivate(PrivateKeyInfo.parse(Asn1Parser.parse(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        // A null spec fails the instanceof test and reaches getClass here, which throws
        // NullPointerException instead.
        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    @Override // java.security.KeyFactorySpi
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                return generatePublic(SubjectPublicKeyInfo.parse(((X509EncodedKeySpec) keySpec).getEncoded()));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof SerializablePrivateKey) {
            // isAssignableFrom requires cls to be PKCS8EncodedKeySpec or a subclass of it, so
            // asking for KeySpec.class with a private key fails this test and ends at the last
            // throw.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((SerializablePrivateKey) key).getEncoded());
            }
        } else if (key instanceof SerializablePublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((SerializablePublicKey) key).getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        // This is reached only when a key of a supported type is paired with a spec class it
        // cannot produce.
        throw new InvalidKeySpecException(StringConcat.surround("Unknown key specification: ", ".", cls));
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // A key that is already of one of this factory's types is returned as the same instance,
        // and any other key, even of a supported algorithm, is rejected.
        if (key instanceof SerializablePrivateKey) {
            return key;
        }
        if (key instanceof SerializablePublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    @Override // spi.BaseKeyFactory
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        SerializablePrivateKey serializablePrivateKey = new SerializablePrivateKey();
        serializablePrivateKey.algorithmIdentifier = privateKeyInfo.algorithmIdentifier;
        serializablePrivateKey.keyParams = (KeyParameters) PrivateKeyFactory.create(privateKeyInfo);
        return serializablePrivateKey;
    }

    @Override // spi.BaseKeyFactory
    public final PublicKey generatePublic(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        SerializablePublicKey serializablePublicKey = new SerializablePublicKey();
        // Unlike generatePrivate, this copies no algorithm identifier onto the public key; only
        // its parameters are set.
        serializablePublicKey.keyParams = (PublicKeyParameters) PublicKeyFactory.create(subjectPublicKeyInfo);
        return serializablePublicKey;
    }
}
