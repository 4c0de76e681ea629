package app.auth3

import app.contract.ApplicationProvider
import app.interceptors.AppInfoInterceptor
import app.interceptors.ConfigInterceptor
import app.interceptors.DefaultInterceptor
import app.interceptors.TokenInterceptor
import checks.ProvidesChecks
import app.di26.DependencyProvider
import eckcalc.ConfiguredKCalculator
import eckcalc.KCalculator
import eckcalc.RandomKCalculator
import ecmath.BasePointMultiplier
import ecmath.CurveAlgorithms
import ecmath.CurveConstants
import ecmath.CurvePoint
import ecparams.EcKey
import ecparams.EcPrivateKey
import ecparams.EcPublicKey
import ecparams.KeyWithRandom
import ecsupport.Multiplier
import ecsupport.SignerUtils
import ecutil.ModularInverse
import org.koin.core.instance.InstanceFactory
import httpclient.HttpClient
import network2.NetworkConfig
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.o_2
import java.math.BigInteger
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

// Also serves as the HTTP client factory; the fields then hold that factory's providers.
class EcdsaSigner : InstanceFactory<HttpClient>, CurveConstants, o_2 {

    /**
     * Holds a KCalculator when used as a signer, or the application provider factory when used as
     * the HTTP client factory.
     */
    val signer: Any
    var keyParameters: Any? = null
    var random: Any? = null

    constructor() {
        signer = RandomKCalculator()
    }

    constructor(signer: ConfiguredKCalculator) {
        this.signer = signer
    }

    constructor(
        applicationProviderFactory: InstanceFactory<*>,
        tokenProviderFactory: InstanceFactory<*>,
        dependencyProvider: DependencyProvider
    ) {
        signer = applicationProviderFactory
        keyParameters = tokenProviderFactory
        random = dependencyProvider
    }

    override fun get(): HttpClient {
        val networkConfig = NetworkConfig.DEFAULT
        ProvidesChecks.checkNotNull(networkConfig)
        val applicationProvider = (signer as InstanceFactory<*>).get() as ApplicationProvider
        // The token provider is passed on lazily, so the token is resolved by the interceptor per
        // request, not here.
        val tokenProvider = (keyParameters as InstanceFactory<*>).get() as Lazy<*>
        (random as DependencyProvider).get()

        val builder = HttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        // All three timeouts are 300000 ms, five minutes each.
        builder.connectTimeout(300000L, unit)
        builder.readTimeout(300000L, unit)
        builder.writeTimeout(300000L, unit)
        // Interceptors run in the order added: app info, config, token, then the default one.
        builder.addInterceptor(AppInfoInterceptor(applicationProvider, networkConfig))
        builder.addInterceptor(ConfigInterceptor(networkConfig))
        builder.addInterceptor(TokenInterceptor(tokenProvider))
        builder.addInterceptor(DefaultInterceptor.INSTANCE)
        return HttpClient(builder)
    }

    override fun init(isSigning: Boolean, params: CipherParameters) {
        val providedRandom: SecureRandom?

        if (isSigning) {
            when (params) {
                is KeyWithRandom -> {
                    keyParameters = params.key as EcPrivateKey
                    providedRandom = params.random
                }
                else -> {
                    keyParameters = params as EcPrivateKey
                    providedRandom = null
                }
            }
        } else {
            keyParameters = params as EcPublicKey
            providedRandom = null
        }

        // Registry constraints are checked after the key is set, since the properties are built
        // from that key.
        CryptoServicesRegistrar.checkConstraints(
            SignerUtils.defaultProperties("ECDSA", keyParameters as EcKey, isSigning)
        )

        // Only a non-deterministic calculator when signing needs randomness; it falls back to the
        // registry's SecureRandom when none was supplied.
        if (isSigning && !(signer as KCalculator).isDeterministic()) {
            this.random = providedRandom ?: CryptoServicesRegistrar.getSecureRandom()
        } else {
            this.random = null
        }
    }

    override fun getOrder(): BigInteger {
        return (keyParameters as EcKey).domain.order
    }

    override fun b(
        r: BigInteger,
        s: BigInteger,
        message: ByteArray,
    ): Boolean {
        val key = (keyParameters as EcKey).domain
        val n = key.order
        var e = BigInteger(1, message)

        // Keeps only the leftmost bits of the message matching the order's bit length; a 512-bit
        // hash with a 256-bit order is shifted right by 256.
        if (n.bitLength() < message.size * 8) {
            e = e.shiftRight(message.size * 8 - n.bitLength())
        }

        // check r and s are in range
        if (r < CurveConstants.ONE || r >= n || s < CurveConstants.ONE || s >= n) {
            return false
        }

        // Computed only after the range check, so s is nonzero and below n and has an inverse.
        val sInv = ModularInverse.invertForVerifying(n, s)

        // r' = u1.G + u2.P
        val u1 = e.multiply(sInv).mod(n)
        val u2 = r.multiply(sInv).mod(n)

        val keyExt = (keyParameters as EcPublicKey).point
        val x: CurvePoint = CurveAlgorithms.sumOfTwoMultiplies(
            key.generator,
            u1,
            keyExt,
            u2,
        )

        // The point at infinity has no x coordinate, so it cannot match r.
        if (x.isInfinity()) {
            // counts as invalid
            return false
        }

        val GROUP_TYPE = x.curve
        if (GROUP_TYPE != null) {
            val cofactor = GROUP_TYPE.cofactor
            // The r, r + n, ... loop is bounded only when the cofactor is small, which keeps the
            // number of candidates low.
            if (cofactor != null && cofactor <= CurveConstants.COFACTOR_LIMIT) {
                // denominator of the projective x coordinate for the curve's coordinate system
                val minW = when (GROUP_TYPE.coordinateSystem) {
                    1 ->
                        x.zCoord()
                    2, 3, 4 ->
                        x.zCoord().square()
                    6, 7 ->
                        x.zCoord()
                    else ->
                        null
                }
                if (minW != null && !minW.isZero()) {
                    // compare r, r + n, ... with X directly instead of normalizing the point
                    var i = r
                    // Each candidate below the field size could be the reduced x, since x mod n
                    // equals r; the loop ends once a candidate is no longer a field element.
                    while (GROUP_TYPE.isValidFieldElement(i)) {
                        // Scaling the candidate by the denominator avoids an inversion when
                        // comparing with the projective X.
                        val c2 = GROUP_TYPE.fromBigInteger(i).multiply(minW)
                        if (c2 == x.xCoord) {
                            return true
                        }
                        i = i.add(n)
                    }
                    return false
                }
            }
        }

        // Fallback for curves with no usable denominator: normalize and compare x mod n with r.
        val c2 = x.normalize()
        c2.checkNormalized()
        val v = c2.xCoord.toBigInteger().mod(n)

        return v == r
    }

    override fun a(message: ByteArray): Array<BigInteger> {
        val key = (keyParameters as EcKey).domain
        val n = key.order
        var e = BigInteger(1, message)

        if (n.bitLength() < message.size * 8) {
            e = e.shiftRight(message.size * 8 - n.bitLength())
        }

        val d = (keyParameters as EcPrivateKey).secret
        val kCalculator = signer as KCalculator

        // A deterministic calculator derives k from the key and message; otherwise it draws from
        // the random set in init, which is null when not signing.
        if (kCalculator.isDeterministic()) {
            kCalculator.initDeterministic(n, d, message)
        } else {
            kCalculator.initRandom(n, random as SecureRandom?)
        }

        val g: Multiplier = BasePointMultiplier(11)
        // Retries with a fresh k until both r and s are nonzero, as neither may be zero in a valid
        // signature.
        while (true) {
            val k = kCalculator.nextK()
            val p: CurvePoint = g.multiply(key.generator, k).normalize()

            p.checkNormalized()
            val x: BigInteger = p.xCoord.toBigInteger().mod(n)

            // generate s
            if (!CurveConstants.ZERO.equals(x)) {
                // s = k⁻¹(e + d·r) mod n.
                val s = ModularInverse.invertForSigning(n, k).multiply(e.add(d.multiply(x))).mod(n)

                if (!CurveConstants.ZERO.equals(s)) {
                    val res = arrayOf(x, s)
                    return res
                }
            }
        }
    }
}
