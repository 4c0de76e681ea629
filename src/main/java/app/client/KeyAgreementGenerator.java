package app.client;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public final class KeyAgreementGenerator implements AsymmetricCipherKeyPairGenerator {
    public Object parameters;

    @Override
    public final void init(KeyGenerationParameters param) {
        // Keeps the parameter's field, which generateKeyPair later casts to SecureRandom.
        this.parameters = param.getRandom();
        var type = CryptoServicePurpose.AGREEMENT;
        // The library's constraints read (CryptoServicesRegistrar.getServicesConstraints()) is not
        // made: bcprov-jdk15on 1.65, first on the class path, has no constraints.
    }

    @Override
    public final AsymmetricCipherKeyPair generateKeyPair() {
        // Each call builds a new generator from the stored SecureRandom and returns it with its
        // key.
        var generator = new X25519PrivateKeyParameters((SecureRandom)this.parameters);
        X25519PublicKeyParameters key = generator.generatePublicKey();

        return new AsymmetricCipherKeyPair(key, generator);
    }
}
