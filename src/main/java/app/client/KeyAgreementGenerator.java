package app.client;

import agreement.TimerHandle;
import keys.AgreementResult;

import java.security.SecureRandom;

import org.bouncycastle.crypto.b_2;
import org.bouncycastle.crypto.n_2;
import org.bouncycastle.crypto.CipherParameters;

public final class KeyAgreementGenerator implements b_2 {
    public Object parameters;

    @Override
    public final void b(CipherParameters param) {
        // Keeps the parameter's field, which c later casts to SecureRandom.
        this.parameters = param.a;
        var type = org.bouncycastle.crypto.k_2.AGREEMENT;
        n_2.e.get().getClass();
    }

    @Override
    public final AgreementResult c() {
        // Each call builds a new generator from the stored SecureRandom and returns it with its
        // key.
        var generator = new TimerHandle((SecureRandom)this.parameters);
        var key = generator.build();

        return new AgreementResult(key, generator);
    }
}
