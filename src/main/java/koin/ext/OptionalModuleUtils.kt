/*
 * Collects unrelated helpers behind one class whose instance fixes a kind at construction and
 * serves three interfaces: it picks a supply source, logs install failures and forwards camcorder
 * queries. The companion holds four-word binary-field arithmetic. multiplyReduce runs
 * multiplyField, which splits operands with expandLimbs and sums limb products with multiplyRow,
 * then calls reduceWide. squareRepeated and square feed interleaved words into the same
 * reduceWide. No state is shared between calls, since every scratch array is allocated per call.
 */
package koin.ext

import android.content.ComponentCallbacks
import android.media.CamcorderProfile
import android.util.Log
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.navigation4.B2BRoamingDetailsComponent
import util.DelayedTimer
import app.util3.KotlinType
import services.HelperService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import hooks.CoroutineAwareHook
import buffers.Buffer
import context.KoinStarter
import graphics.Image
import profiles.ProfileProvider
import payment.PricePlanPaymentHolder
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.t6_2
import org.bouncycastle.crypto.d_2
import org.bouncycastle.crypto.f_2
import modes.FeedbackBlockCipher
import modes.WrappedBlockCipher
import params.ByteKey
import params.KeyWithIv

/**
 * kind is fixed at construction and only affects which source supply() reads.
 */
class OptionalModuleUtils(val kind: Int): ProfileProvider, CoroutineAwareHook, PricePlanPaymentHolder {

    /**
     * Failures are only logged under the OptionalModuleUtils tag and are not rethrown, so callers
     * see no error.
     */
    override fun onInstallFailure(throwable: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", throwable)
    }

    override fun supply(): Any? {
        // Only kind 3 takes the first branch; every other value, including negatives, takes the
        // else branch.
        return when (kind) {
            3 -> t6_2.b.get().c()
            else -> k5_2.b.get().K()
        }
    }
    
    override fun getCamcorderProfile(cameraId: Int, profile: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, profile)
    }

    /**
     * Lets callers check a cameraId and profile pair before getCamcorderProfile asks for it.
     */
    override fun hasCamcorderProfile(cameraId: Int, profile: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, profile)
    }

    companion object {

        fun createBitmapPainter(image: Image, filterQuality: Int): BitmapPainter {
            val width = image.getWidth()
            // Width in the high 32 bits, height in the low 32 bits.
            val srcSize = (image.getHeight().toLong() and 0xffffffffL) or (width.toLong() shl 32)
            return BitmapPainter(image, srcSize).apply {
                h = filterQuality
            }
        }

        // Multiplies two 4-limb binary-field elements and reduces the result into z.
        fun multiplyReduce(a: LongArray, b: LongArray, z: LongArray) {
            // The eight-word scratch holds the unreduced product; a and b are fully read before z
            // is written, so z may be the same array as a or b.
            val longs = LongArray(8)
            multiplyField(a, b, longs)
            reduceWide(longs, z)
        }

        /**
         * Only one wrapper level is checked: a DelayedTimer counts when its delegate is a
         * HelperService, not when it wraps another DelayedTimer.
         */
        fun hasHelperType(type: KotlinType): Boolean = when (val unwrapped = type.unwrap()) {
            is HelperService -> true
            is DelayedTimer -> unwrapped.delegate() is HelperService
            else -> false
        }

        fun createCipher(isEncrypt: Boolean, cipherEngine: d_2, useIv: Boolean, keyBytes: ByteArray): f_2 {
            val basicPaddedBufferedBlockCipher =
                when (useIv) {
                    // The feedback width is cipherEngine.a() times 8; the same value sets the IV
                    // length below.
                    true -> f_2(FeedbackBlockCipher(cipherEngine, cipherEngine.a() * 8))
                    false -> f_2(WrappedBlockCipher(cipherEngine))
                }
            val length = keyBytes.size
            // The key always spans the whole keyBytes array from offset 0.
            val parametersWithIV = ByteKey(keyBytes, 0, length)
            // In both branches f is called with isEncrypt and the key parameters before the object
            // is returned.
            return if (useIv) {
                val outputForField = cipherEngine.a()
                // All-zero IV, one block long.
                basicPaddedBufferedBlockCipher.f(isEncrypt, KeyWithIv(parametersWithIV, ByteArray(outputForField), 0, outputForField))
                basicPaddedBufferedBlockCipher
            } else {
                basicPaddedBufferedBlockCipher.f(isEncrypt, parametersWithIV)
                basicPaddedBufferedBlockCipher
            }
        }

        // Karatsuba-style carry-less multiplication into an 8-limb product.
        fun multiplyField(a: LongArray, b: LongArray, z: LongArray) {
            val longs = LongArray(4)
            val longs2 = LongArray(4)
            // Each operand becomes four 59-bit limbs, the unit multiplyRow works in.
            expandLimbs(a, longs)
            expandLimbs(b, longs2)

            // One table serves every multiplyRow call; entry 0 is never written, so it stays zero.
            val table = LongArray(8)
            // multiplyRow XORs into z, so z must start as at least eight zero words; rows overlap
            // because each writes z[row] and z[row + 1].
            multiplyRow(0, longs[0], longs2[0], table, z)
            multiplyRow(1, longs[1], longs2[1], table, z)
            multiplyRow(2, longs[2], longs2[2], table, z)
            multiplyRow(3, longs[3], longs2[3], table, z)
            // Going downward reads each z[i - 1] before it changes, so every word gains its
            // original neighbour.
            for (i in 5 downTo 1) {
                z[i] = z[i] xor z[i - 1]
            }
            multiplyRow(1, longs[0] xor longs[1], longs2[0] xor longs2[1], table, z)
            multiplyRow(3, longs[2] xor longs[3], longs2[2] xor longs2[3], table, z)
            // The same fold at distance two merges the two halves.
            for (i in 7 downTo 2) {
                z[i] = z[i] xor z[i - 2]
            }
            // p0 to p3 are lower-plus-upper limb sums for the outer level; their combined product
            // goes to row 3.
            val p0 = longs[0] xor longs[2]
            val p1 = longs[1] xor longs[3]
            val p2 = longs2[0] xor longs2[2]
            val p3 = longs2[1] xor longs2[3]
            multiplyRow(3, p0 xor p1, p2 xor p3, table, z)

            // Three words suffice because rows 0 and 1 write indices 0 to 2; these are folded into
            // z[2] to z[5].
            val longs4 = LongArray(3)
            multiplyRow(0, p0, p2, table, longs4)
            multiplyRow(1, p1, p3, table, longs4)
            val t0 = longs4[0]
            val t1 = longs4[1]
            val t2 = longs4[2]
            z[2] = z[2].xor(t0)
            z[3] = z[3].xor(t0.xor(t1))
            z[4] = z[4].xor(t1.xor(t2))
            z[5] = z[5] xor t2

            // The product sits in 59-bit limbs; each shift grows by 5 (64 − 59), from 5 up to 35,
            // repacking it into 64-bit words.
            val z0 = z[0]
            val z1 = z[1]
            val z6 = z[6]
            val z7 = z[7]
            z[0] = z0.xor(z1 shl 59)
            z[1] = (z1 ushr 5) xor (z[2] shl 54)
            z[2] = (z[2] ushr 10) xor (z[3] shl 49)
            z[3] = (z[3] ushr 15) xor (z[4] shl 44)
            z[4] = (z[4] ushr 20) xor (z[5] shl 39)
            z[5] = (z[5] ushr 25) xor (j6Placeholder(z6) shl 34)
            z[6] = (z6 ushr 30) xor (z7 shl 29)
            z[7] = z7 ushr 35
        }

        /**
         * Returns value unchanged, so the shl 34 acts on z6 directly.
         */
        private inline fun j6Placeholder(value: Long): Long = value

        // Multiplies two 59-bit limbs using a 3-bit window table and XORs the result into z[row], z[row + 1].
        fun multiplyRow(row: Int, a: Long, b: Long, table: LongArray, z: LongArray) {
            // table[k] is the carry-less product of k and b for k from 0 to 7, e.g. table[3] = (b
            // shl 1) xor b.
            table[1] = b
            table[2] = b shl 1
            table[3] = table[2] xor b
            table[4] = b shl 2
            table[5] = table[4] xor b
            table[6] = table[3] shl 1
            table[7] = table[6] xor b

            var bits = a
            // Only six bits per chunk matter: the low three index the table and the next three
            // index it again, shifted by 3.
            var nibble: Long = bits.toInt().toLong()
            var element: Long = table[(nibble and 7).toInt()]
            val nibble1: Long = table[((nibble ushr 3) and 7).toInt()]
            var lo: Long = element xor (nibble1 shl 3)
            var hi: Long = 0

            // Shifts 54, 48, and so on down to 6 make nine passes; with the first chunk they cover
            // bits 0 to 59 of a.
            var shift = 54
            do {
                nibble = (bits ushr shift).toInt().toLong()
                element = table[(nibble and 7).toInt()]
                val nibble2: Long = table[((nibble ushr 3) and 7).toInt()]
                val shifted1: Long = element xor (nibble2 shl 3)
                lo = lo xor (shifted1 shl shift)
                // Kotlin uses only the low six bits of a Long shift count, so ushr -shift is ushr
                // (64 − shift); shift 54 gives ushr 10, keeping bits shl 54 pushed out.
                hi = hi xor (shifted1 ushr -shift)
                shift -= 6
            } while (shift > 0)

            // The low 59 bits go to z[row]; the rest of lo plus hi moved up 5 goes to z[row + 1].
            z[row] = z[row] xor (lo and 0x7ffffffffffffffL)
            z[row + 1] = z[row + 1] xor ((lo ushr 59) xor (hi shl 5))
        }

        // Splits four 64-bit words into 59-bit limbs.
        fun expandLimbs(x: LongArray, z: LongArray) {
            // All words are read into locals first, so z may be the same array as x.
            val x0: Long = x[0]
            val x1: Long = x[1]
            val x2: Long = x[2]
            val x3: Long = x[3]
            z[0] = x0 and 0x7ffffffffffffffL
            z[1] = (x1 shl 5) xor (x0 ushr 59) and 0x7ffffffffffffffL
            z[2] = (x2 shl 10) xor (x1 ushr 54) and 0x7ffffffffffffffL
            // z[3] is not masked and keeps every remaining bit of x3 and x2.
            z[3] = (x3 shl 15) xor (x2 ushr 49)
        }

        fun createEmptyBuffer(): Buffer {
            return Buffer(null)
        }

        /**
         * Each word uses only its own index, so z may be a or b; all need at least eight words.
         */
        fun xorBlocks(a: LongArray, b: LongArray, z: LongArray) {
            z[0] = a[0] xor b[0]
            z[1] = a[1] xor b[1]
            z[2] = a[2] xor b[2]
            z[3] = a[3] xor b[3]
            z[4] = a[4] xor b[4]
            z[5] = a[5] xor b[5]
            z[6] = a[6] xor b[6]
            z[7] = a[7] xor b[7]
        }

        fun packFloatPair(a: Float, b: Float): Long {
            // b is masked so a negative bit pattern cannot overwrite a, which sits in the high 32
            // bits as in createBitmapPainter.
            return (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFF)
        }

        // Reduces an 8-limb product into four limbs.
        fun reduceWide(x: LongArray, z: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            val x4 = x[4]
            val x5 = x[5]
            val x6 = x[6]
            val x7 = x[7]
            // High words are folded down by XOR with fixed shifts, top first, so bits folded from
            // x7 and x6 are included before t5 and t4 are folded again.
            val t5 = x5 xor (x7 ushr 31)
            val t4 = (x4 xor ((x7 ushr 41) xor (x7 shl 33))) xor (x6 ushr 31)
            val t3 = (x3 xor (x7 shl 23) xor ((x6 ushr 41) xor (x6 shl 33))) xor (t5 ushr 31)
            // carry is t3 from bit 41 up; z[3] keeps the low 41 bits and carry is folded into z[0]
            // and, moved up 10, into z[1].
            val carry = t3 ushr 41
            z[0] = x0 xor (t4 shl 23) xor carry
            z[1] = (carry shl 10) xor (x1 xor (t5 shl 23) xor ((t4 ushr 41) xor (t4 shl 33)))
            z[2] = x2 xor (x6 shl 23) xor ((t5 shl 33) xor (t5 ushr 41)) xor (t4 ushr 31)
            z[3] = t3 and 2199023255551L
        }

        fun squareRepeated(i: Int, a: LongArray, z: LongArray) {
            val longs = LongArray(8)
            // Each pass reduces the interleaved words into z, then interleaves z again for the
            // next pass.
            B2BRoamingDetailsComponent.interleave(4, a, longs)
            var remaining = i
            while (true) {
                reduceWide(longs, z)
                // Reduction precedes the count check, so i of 0 or less still makes one pass; i =
                // 3 makes three reduceWide and three interleave calls.
                if (--remaining <= 0) {
                    return
                }
                B2BRoamingDetailsComponent.interleave(4, z, longs)
            }
        }

        fun square(a: LongArray, z: LongArray) {
            val longs = LongArray(8)
            // Same as squareRepeated with i = 1.
            B2BRoamingDetailsComponent.interleave(4, a, longs)
            reduceWide(longs, z)
        }

        fun resolveKoin(callbacks: ComponentCallbacks): Koin {
            // The component's own Koin wins over KoinStarter.koin; with neither,
            // IllegalStateException is thrown.
            return if (callbacks is KoinComponent) {
                callbacks.getKoin()
            } else {
                KoinStarter.koin ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        fun halvePackedFloats(packed: Long): Long {
            // shr then toInt keeps bits 32 to 63 for x and toInt keeps bits 0 to 31 for y; packed
            // 4f and 6f come back as 2f and 3f.
            val x = Float.fromBits((packed shr 32).toInt()) / 2f
            val y = Float.fromBits(packed.toInt()) / 2f
            return packFloatPair(x, y)
        }

        fun isUtf8LeadByte(byte: Byte): Boolean {
            // Signed values above -65 are unsigned 0x00 to 0x7F and 0xC0 to 0xFF; UTF-8
            // continuation bytes 0x80 to 0xBF (-128 to -65) return false.
            return byte > -65
        }
    }
}
