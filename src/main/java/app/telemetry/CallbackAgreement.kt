/*
 * One class serves three interfaces, and each method casts the single mutable state field to the
 * type it needs. That field holds a private key binding for X25519 raw agreement, an immutable set
 * of callbacks for register and unregister, or a module descriptor for finding class data. Each
 * instance therefore serves one role, and calling a method whose cast does not match state throws.
 * For agreement, init must run before calculateAgreement. The companion builds a Sentry exception
 * record from a Throwable.
 */
package app.telemetry

import app.partners.otp.B2BRoamingDetailsComponent
import obtetec.screens.BackHandler
import curve.Field25519
import descriptors.ModuleDescriptor
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialization.DeserializedPackageFragment
import fragments.ComposeUtils
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackTrace
import java.util.concurrent.TimeUnit
import level.Level
import names.ClassId
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.CryptoServicePurpose
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.RawAgreement
import params.BaseItemBinding
import params.PublicKeyParameters
import timeout.Timeout

class CallbackAgreement(@JvmField var state: Any?) : RawAgreement, BackHandler, ClassDataFinder {

    /**
     * Leaves state null, so register, unregister and findClassData fail until state is set.
     */
    constructor() : this(null)

    /**
     * Stores a Timeout with the DEFAULT level as the state.
     */
    constructor(timeout: Int, timeUnit: TimeUnit) : this(
        Timeout(Level.DEFAULT, timeout, timeUnit)
    )

    /**
     * X25519 produces a 32-byte shared secret.
     */
    override fun getAgreementSize(): Int = 32

    override fun init(parameters: CipherParameters) {
        // Any parameters that are not a BaseItemBinding fail this cast.
        this.state = parameters as BaseItemBinding
        val purpose = CryptoServicePurpose.AGREEMENT
        // Fails when no service constraints are registered
        CryptoServicesRegistrar.e.get()!!
    }

    /**
     * Writes 32 bytes to buf starting at offset; buf must have room for offset + 31.
     */
    override fun calculateAgreement(publicKey: CipherParameters, buf: ByteArray, offset: Int) {
        val privateKeyParameters = this.state as BaseItemBinding
        val publicKeyParameters = publicKey as PublicKeyParameters

        // Only the first 32 bytes of the peer's public data are used.
        val u = ByteArray(32).also {
            System.arraycopy(publicKeyParameters.data, 0, it, 0, 32)
        }
        val scalar = IntArray(8)
        // Loads the 32 private key bytes little-endian into eight 32-bit words; for example, bytes
        // 01 02 03 04 become 0x04030201.
        for (i in 0 until 8) {
            val first = i * 4
            val second = first + 1
            val keyBytes = privateKeyParameters.data
            val low = (keyBytes[first].toInt() and 255) or ((keyBytes[second].toInt() and 255) shl 8)
            val third = second + 1
            val lowThree = ((keyBytes[third].toInt() and 255) shl 16) or low
            scalar[i] = ((keyBytes[third + 1].toInt() and 255) shl 24) or lowThree
        }
        val clamped = scalar
        // Clamp the private scalar
        clamped[0] = clamped[0] and 7.inv()
        // Word 7 holds bits 224 to 255. Masking with MAX_VALUE clears bit 255 and OR 0x40000000
        // sets bit 254. With bits 0 to 2 cleared above, the scalar is a multiple of 8 whose top
        // set bit is 254.
        clamped[7] = (clamped[7] and Integer.MAX_VALUE) or 0x40000000
        val x1 = IntArray(10)
        // Decodes the 32 input bytes in two 16-byte halves into the 10-limb field form; the top
        // limb is then cut to 24 bits.
        Field25519.decode(0, 0, u, x1)
        Field25519.decode(16, 5, u, x1)
        x1[9] = x1[9] and 0xFFFFFF
        val x2 = IntArray(10)
        // (x2:z2) starts as (u:1) and (x3:z3) as (1:0).
        Field25519.copy(0, 0, x1, x2)
        val z2 = IntArray(10)
        z2[0] = 1
        val x3 = IntArray(10)
        x3[0] = 1

        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)

        // Montgomery ladder over the bits of the scalar
        var swap = 1
        var bit = 254
        // Each pass does a combined differential add and double. It then moves to the next lower
        // bit and swaps the two pairs when that bit differs from the previous one, so the code
        // never branches on a key bit.
        while (true) {
            Field25519.addSubtract(x3, z3, t1, x3)

            Field25519.addSubtract(x2, z2, z3, x2)

            Field25519.mul(t1, x2, t1)

            Field25519.mul(x3, z3, x3)

            Field25519.square(z3, z3)

            Field25519.square(x2, x2)

            Field25519.sub(z3, x2, t2)

            Field25519.mulA24(t2, z2)

            Field25519.add(z2, x2, z2)

            Field25519.mul(z2, t2, z2)

            Field25519.mul(x2, z3, x2)

            Field25519.addSubtract(t1, x3, x3, z3)

            Field25519.square(x3, x3)

            Field25519.square(z3, z3)

            Field25519.mul(z3, x1, z3)

            bit--
            val scalarBits = clamped
            // bit ushr 5 picks the word and bit and 31 the position; for example, bit 200 reads
            // word 6 at shift 8.
            val word = scalarBits[bit ushr 5]
            val shift = bit and 31
            val bitValue = (word ushr shift) and 1
            val doSwap = swap xor bitValue
            Field25519.conditionalSwap(x2, x3, doSwap)
            Field25519.conditionalSwap(z2, z3, doSwap)
            swap = bitValue
            // Entered once bit reaches 2. Clamping cleared bits 0 to 2, so the swap just done
            // restores the order, and three plain doublings multiply the result by 8.
            if (bit < 3) {
                for (round in 0..2) {
                    val sum = IntArray(10)
                    val difference = IntArray(10)
                    Field25519.addSubtract(x2, z2, sum, difference)
                    Field25519.square(sum, sum)
                    Field25519.square(difference, difference)
                    Field25519.mul(sum, difference, x2)
                    Field25519.sub(sum, difference, sum)
                    Field25519.mulA24(sum, z2)
                    Field25519.add(z2, difference, z2)
                    Field25519.mul(z2, sum, z2)
                }
                // Converts the projective result to affine u = x2 / z2 before encoding.
                Field25519.invert(z2, z2)
                Field25519.mul(x2, z2, x2)
                Field25519.normalize(x2)
                Field25519.encode(0, offset, buf, x2)
                Field25519.encode(5, offset + 16, buf, x2)
                // An all-zero result means the agreement failed
                var index = 0
                var accumulated = 0
                // ORs all 32 output bytes, so the sum is zero only if every byte is zero. The
                // bytes are already written to buf when the exception is thrown.
                while (index < 32) {
                    accumulated = accumulated or buf[offset + index].toInt()
                    index++
                }
                if (accumulated == 0) {
                    throw IllegalStateException("X25519 agreement failed")
                } else {
                    return
                }
            }
        }
    }

    /**
     * state must already hold a Set. A new set is stored instead of changing the old one, and
     * registering the same callback twice throws.
     */
    override fun register(callback: B2BRoamingDetailsComponent) {
        val current = (state as Set<B2BRoamingDetailsComponent>)
            if (callback !in current) {
            state = current + callback
        } else {
            throw IllegalStateException("Callback is already registered")
        }
    }
    /**
     * Removing a callback that is not in the set throws, and state is left unchanged.
     */
    override fun unregister(callback: B2BRoamingDetailsComponent) {
        val current = (state as Set<B2BRoamingDetailsComponent>)
        if (callback in current) {
            state = current - callback
        } else {
            throw IllegalStateException("Callback is not registered")
        }
    }
    /**
     * Searches the package fragments of the classId's package in the module descriptor held in
     * state. Only deserialized fragments are asked, the first non-null result is returned, and
     * null means none had the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageModule = classId.packageFqName
        for (packageModuleEntry in ComposeUtils.packageFragments(state as ModuleDescriptor, packageModule)) {
            when (val moduleFragment = packageModuleEntry) {
                is DeserializedPackageFragment -> {
                    val classData = moduleFragment.classDataFinder.findClassData(classId)
                    if (classData != null) return classData
                }
            }
        }

        return null
    }

    companion object {
        /**
         * For java.lang.IllegalStateException, type becomes "IllegalStateException" and module
         * becomes "java.lang". A class with no package keeps its full name, and module is then
         * null.
         */
        @JvmStatic
        fun buildSentryException(
            throwable: Throwable,
            mechanism: Mechanism?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean,
        ): SentryException {
            val exceptionPackage = throwable.javaClass.getPackage()
            var exceptionName = throwable.javaClass.name

            val exception = SentryException()
            val message = throwable.message

            if (exceptionPackage != null) {
                exceptionName = exceptionName.replace(exceptionPackage.name + ".", "")
            }

            val packageName = exceptionPackage?.name

            // A stacktrace is attached only when frames is non-null and non-empty, and the
            // snapshot flag is set only when requested.
            if (frames != null && frames.isNotEmpty()) {
                val sentryStacktrace = SentryStackTrace(frames)
                if (snapshot) {
                    sentryStacktrace.snapshot = true
                }
                exception.stacktrace = sentryStacktrace
            }

            exception.threadId = threadId
            exception.type = exceptionName
            exception.mechanism = mechanism
            exception.module = packageName
            // value is the throwable's message and may be null.
            exception.value = message

            return exception
        }
    }

}
