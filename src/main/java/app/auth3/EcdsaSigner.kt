/*
 * Combines two roles chosen by the constructor. With the three-provider constructor it acts as a
 * Dagger factory whose get() builds an OkHttp client, and with the other constructors it acts as
 * an ECDSA signer over Bouncy Castle primitives. The three untyped fields are shared by both roles
 * and hold different things in each, so only the methods that match the constructor used can run
 * without a cast failure. As a signer, init must come first: it stores the key and, for
 * non-deterministic signing, the SecureRandom that generateSignature later hands to the k
 * calculator. getOrder, verifySignature and generateSignature all read the key stored by init.
 */
package app.auth3

import app.group.callbacks.AppInfo
import app.group.callbacks.SuspendCallbacks
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ErrorInterceptor
import app.network.interceptor.HeadersInterceptor
import app.network.interceptor.HttpLoggingSetup
import dagger.internal.Preconditions
import app.di26.DependencyProvider
import org.bouncycastle.crypto.signers.DSAKCalculator
import org.bouncycastle.crypto.signers.RandomDSAKCalculator
import org.bouncycastle.math.ec.FixedPointCombMultiplier
import org.bouncycastle.math.ec.ECAlgorithms
import org.bouncycastle.math.ec.ECConstants
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.crypto.params.ECKeyParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.math.ec.ECMultiplier
import org.bouncycastle.crypto.CryptoServicePurpose
import org.bouncycastle.crypto.constraints.ConstraintUtils
import org.bouncycastle.crypto.constraints.DefaultServiceProperties
import dagger.internal.Factory
import okhttp3.OkHttpClient
import network2.NetworkConfig
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.DSAExt
import java.math.BigInteger
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

// Also serves as the HTTP client factory; the fields then hold that factory's providers.
class EcdsaSigner : Factory<OkHttpClient>, ECConstants, DSAExt {

    /**
     * Holds the k calculator in signer mode, or the application-info factory in factory mode.
     */
    val signer: Any
    /**
     * Holds the EC key set by init in signer mode, or the token factory in factory mode; it stays
     * null until one of those is assigned.
     */
    var keyParameters: Any? = null
    /**
     * Holds the SecureRandom chosen by init in signer mode (null for deterministic k or for
     * verification), or the dependency provider in factory mode.
     */
    var random: Any? = null

    constructor() {
        // Without an argument, k values come from a random calculator, so signing will also need a
        // SecureRandom from init.
        signer = RandomDSAKCalculator()
    }

    constructor(signer: DSAKCalculator) {
        this.signer = signer
    }

    constructor(
        applicationProviderFactory: Factory<*>,
        tokenProviderFactory: Factory<*>,
        dependencyProvider: DependencyProvider
    ) {
        signer = applicationProviderFactory
        keyParameters = tokenProviderFactory
        random = dependencyProvider
    }

    override fun get(): OkHttpClient {
        val networkConfig = NetworkConfig.DEFAULT
        Preconditions.checkNotNull(networkConfig)
        val applicationProvider = (signer as Factory<*>).get() as AppInfo
        val tokenProvider = (keyParameters as Factory<*>).get() as Lazy<*>
        (random as DependencyProvider).get()

        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        // Each of the three timeouts is 300000 ms, that is, five minutes.
        builder.connectTimeout(300000L, unit)
        builder.readTimeout(300000L, unit)
        builder.writeTimeout(300000L, unit)
        // OkHttp runs application interceptors in the order they were added, so headers and base
        // URL are applied before error handling, and logging sees the request after all of them.
        builder.addInterceptor(HeadersInterceptor(applicationProvider, networkConfig))
        builder.addInterceptor(BaseUrlInterceptor(networkConfig))
        @Suppress("UNCHECKED_CAST")
        builder.addInterceptor(ErrorInterceptor(tokenProvider as Lazy<SuspendCallbacks>))
        builder.addInterceptor(HttpLoggingSetup.loggingInterceptor)
        return builder.build()
    }

    override fun init(isSigning: Boolean, params: CipherParameters) {
        val providedRandom: SecureRandom?

        if (isSigning) {
            when (params) {
                is ParametersWithRandom -> {
                    // A wrapped key brings its own SecureRandom; an unwrapped private key or any
                    // verification key gets none here.
                    keyParameters = params.parameters as ECPrivateKeyParameters
                    providedRandom = params.random
                }
                else -> {
                    keyParameters = params as ECPrivateKeyParameters
                    providedRandom = null
                }
            }
        } else {
            keyParameters = params as ECPublicKeyParameters
            providedRandom = null
        }

        // Lets the registrar's configured constraints reject this key for the given purpose, based
        // on the curve's bits of security; a rejection throws before any random is set.
        CryptoServicesRegistrar.checkConstraints(
            DefaultServiceProperties(
                "ECDSA",
                ConstraintUtils.bitsOfSecurityFor((keyParameters as ECKeyParameters).parameters.curve),
                keyParameters,
                if (isSigning) CryptoServicePurpose.SIGNING else CryptoServicePurpose.VERIFYING,
            )
        )

        // A random is needed only for signing with a non-deterministic k; otherwise it is cleared
        // so that a previous value is not reused.
        if (isSigning && !(signer as DSAKCalculator).isDeterministic) {
            this.random = providedRandom ?: CryptoServicesRegistrar.getSecureRandom()
        } else {
            this.random = null
        }
    }

    override fun getOrder(): BigInteger {
        return (keyParameters as ECKeyParameters).parameters.n
    }

    override fun verifySignature(
        message: ByteArray,
        r: BigInteger,
        s: BigInteger,
    ): Boolean {
        val key = (keyParameters as ECKeyParameters).parameters
        val n = key.n
        var e = BigInteger(1, message)

        // The digest is truncated to the bit length of n: for a 256-bit n and a 64-byte message, e
        // is shifted right by 512 − 256 = 256 bits.
        if (n.bitLength() < message.size * 8) {
            e = e.shiftRight(message.size * 8 - n.bitLength())
        }

        // check r and s are in range
        if (r < ECConstants.ONE || r >= n || s < ECConstants.ONE || s >= n) {
            return false
        }

        val sInv = s.modInverse(n)

        // r' = u1.G + u2.P
        val u1 = e.multiply(sInv).mod(n)
        val u2 = r.multiply(sInv).mod(n)

        // Verification needs init(false, public key), since the public point Q is read here.
        val keyExt = (keyParameters as ECPublicKeyParameters).q
        val x: ECPoint = ECAlgorithms.sumOfTwoMultiplies(
            key.g,
            u1,
            keyExt,
            u2,
        )

        if (x.isInfinity) {
            // counts as invalid
            return false
        }

        val GROUP_TYPE = x.curve
        if (GROUP_TYPE != null) {
            val cofactor = GROUP_TYPE.cofactor
            // With a cofactor of at most four, the field size is only a few multiples of n, so the
            // candidate loop below makes only a handful of passes.
            if (cofactor != null && cofactor <= ECConstants.FOUR) {
                // denominator of the projective x coordinate for the curve's coordinate system
                val minW = when (GROUP_TYPE.coordinateSystem) {
                    1 ->
                        x.getZCoord(0)
                    2, 3, 4 ->
                        x.getZCoord(0).square()
                    6, 7 ->
                        x.getZCoord(0)
                    else ->
                        null
                }
                // A null or zero denominator (an unlisted coordinate system, or a zero Z) falls
                // through to the normalizing path below.
                if (minW != null && !minW.isZero) {
                    // compare r, r + n, ... with X directly instead of normalizing the point
                    var i = r
                    // The affine x may equal r + k·n for some k ≥ 0 while still below the field
                    // size, so each candidate times the denominator is compared to the stored
                    // projective X; with r = 5 and n = 7 the candidates are 5, 12, 19 and so on,
                    // until one is no longer a valid field element.
                    while (GROUP_TYPE.isValidFieldElement(i)) {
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

        // Otherwise the point is normalized to affine form, and its x reduced mod n is compared
        // with r.
        val c2 = x.normalize()
        val v = c2.affineXCoord.toBigInteger().mod(n)

        return v == r
    }

    override fun generateSignature(message: ByteArray): Array<BigInteger> {
        val key = (keyParameters as ECKeyParameters).parameters
        val n = key.n
        var e = BigInteger(1, message)

        if (n.bitLength() < message.size * 8) {
            e = e.shiftRight(message.size * 8 - n.bitLength())
        }

        // Signing needs init(true, private key) so that the scalar d can be read.
        val d = (keyParameters as ECPrivateKeyParameters).d
        val kCalculator = signer as DSAKCalculator

        // A deterministic calculator derives k from n, d and the message; a random one draws from
        // the SecureRandom stored by init.
        if (kCalculator.isDeterministic) {
            kCalculator.init(n, d, message)
        } else {
            kCalculator.init(n, random as SecureRandom?)
        }

        val g: ECMultiplier = FixedPointCombMultiplier()
        // Retries with a fresh k whenever r or s comes out zero, since either value would make the
        // signature invalid.
        while (true) {
            val k = kCalculator.nextK()
            val p: ECPoint = g.multiply(key.g, k).normalize()

            val x: BigInteger = p.affineXCoord.toBigInteger().mod(n)

            // generate s
            if (!ECConstants.ZERO.equals(x)) {
                // s = k⁻¹ · (e + d·r) mod n, where x here is the signature's r.
                val s = k.modInverse(n).multiply(e.add(d.multiply(x))).mod(n)

                if (!ECConstants.ZERO.equals(s)) {
                    // Returns r and s in that order.
                    val res = arrayOf(x, s)
                    return res
                }
            }
        }
    }
}
