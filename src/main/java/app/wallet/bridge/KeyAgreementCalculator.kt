/*
 * Produces key pairs by modular exponentiation over a stored group. The init method keeps the
 * generation parameters, and each generation call draws a private value and raises the group's
 * generator to that power modulo the group's modulus. Init must run first, because generation
 * casts the stored parameters and throws while they are still null.
 */
package app.wallet.bridge

import java.math.BigInteger
import keygen.PrivateValueHelper
import keyparams.GroupParams
import keyparams.KeyGenerationParams
import keyparams.PrivateKeyParams
import keyparams.PublicKeyParams
import keypair.KeyPairResult
import kotlin.jvm.internal.H_2
import org.bouncycastle.crypto.b_2
import org.bouncycastle.crypto.k_2
import org.bouncycastle.crypto.n_2
import org.bouncycastle.crypto.w_2

class KeyAgreementCalculator : b_2 {
    @JvmField
    var parameters: Any? = null

    override fun b(params: w_2) {
        val generationParams = params as KeyGenerationParams
        parameters = generationParams
        H_2.e(generationParams.group.modulus)
        val group: GroupParams = (parameters as KeyGenerationParams).group
        val purpose: k_2 = k_2.AGREEMENT
        n_2.e.get()
    }

    override fun c(): KeyPairResult {
        val constant: BigInteger = PrivateValueHelper.CONSTANT
        val generationParams = parameters as KeyGenerationParams
        val group: GroupParams = generationParams.group
        val privateValue: BigInteger = PrivateValueHelper.calculatePrivate(generationParams.random, group)
        val modulus: BigInteger = group.modulus
        // The public value is generator^private mod modulus; with generator 2, modulus 11 and
        // private value 3 it is 8.
        val publicValue: BigInteger = group.generator.modPow(privateValue, modulus)
        return KeyPairResult(PublicKeyParams(publicValue, group), PrivateKeyParams(privateValue, group))
    }
}
