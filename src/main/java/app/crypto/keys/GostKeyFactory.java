/*
 * Converts encoded key material into GostPrivateKey and GostPublicKey objects and back, as a JCA
 * key factory and as an AsymmetricKeyInfoConverter. The engine methods accept only PKCS#8 specs
 * for private keys and X.509 specs for public keys. They parse the bytes into ASN.1 structures and
 * hand them to generatePrivate or generatePublic. Those two methods also serve callers that
 * already hold parsed structures. engineGetKeySpec reverses the path through each key's
 * getEncoded, and engineTranslateKey only checks the key's type.
 */
package app.crypto.keys;

import my.beeline.hub.utils.StringUtils;

import asn1.Asn1Primitive;

import pkcs.PrivateKeyInfo;

import x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import keyutil.PrivateKeyFactory;
import keyutil.PublicKeyFactory;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import params.PrivateKeyParams;
import params.PublicKeyParams;

public final class GostKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        GostPrivateKey gostPrivateKey = new GostPrivateKey();
        // The attribute set is stored with the parsed parameters because GostPrivateKey.getEncoded
        // needs it to rebuild the same PKCS#8 structure; the cast throws ClassCastException if
        // PrivateKeyFactory returns another parameter type.
        gostPrivateKey.algorithmIdentifier = privateKeyInfo.attributes;
        gostPrivateKey.keyInfo = (PrivateKeyParams) PrivateKeyFactory.createKey(privateKeyInfo);
        return gostPrivateKey;
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        GostPublicKey gostPublicKey = new GostPublicKey();
        gostPublicKey.publicKeyInfo = (PublicKeyParams) PublicKeyFactory.createKey(subjectPublicKeyInfo);
        return gostPublicKey;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
        try {
            // The bytes are parsed into an ASN.1 primitive before being wrapped as PrivateKeyInfo;
            // any failure, runtime casts included, becomes an InvalidKeySpecException holding only
            // the original exception's text.
            return generatePrivate(PrivateKeyInfo.getInstance(Asn1Primitive.fromByteArray(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof X509EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
        }
        try {
            // Unlike the private path, the raw bytes go straight to
            // SubjectPublicKeyInfo.getInstance without a separate ASN.1 parse step.
            return generatePublic(SubjectPublicKeyInfo.getInstance(((X509EncodedKeySpec) keySpec).getEncoded()));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // isAssignableFrom requires cls to be the spec class or a subclass of it, so asking for
        // KeySpec.class itself does not match and falls through to the exception at the end.
        if (key instanceof GostPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((GostPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof GostPublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((GostPublicKey) key).getEncoded());
            }
        }
        throw new InvalidKeySpecException(StringUtils.surround("Unknown key specification: ", ".", cls));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // A key of either class is returned as is with no conversion; any other key type is
        // rejected here.
        boolean isPrivate = key instanceof GostPrivateKey;
        if (!isPrivate && !(key instanceof GostPublicKey)) {
            throw new InvalidKeyException("Unsupported key type");
        }
        if (isPrivate) {
            return key;
        }
        return key;
    }
}
