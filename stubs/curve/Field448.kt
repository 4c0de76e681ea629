// Stand-in for the X448 field arithmetic (mod 2^448 - 2^224 - 1, 16 limbs of 28 bits) that the
// X448 key agreement in app.misc2.MultiCallback calls. The work is done by the served Bouncy Castle
// X448Field; the seven-byte decode and the reduce pass are written here from the callers.
package curve

import java.math.BigInteger
import org.bouncycastle.math.ec.rfc7748.X448Field

object Field448 {

    private const val M28 = 0x0FFFFFFF
    private val P: BigInteger = BigInteger.ONE.shiftLeft(448)
        .subtract(BigInteger.ONE.shiftLeft(224)).subtract(BigInteger.ONE)

    /** Unpacks the seven bytes at [off] of [bytes] into limbs [limbOff] and [limbOff] + 1 of [z]. */
    @JvmStatic
    fun decode(off: Int, limbOff: Int, bytes: ByteArray, z: IntArray) {
        var lo = 0
        for (i in 0 until 4) lo = lo or ((bytes[off + i].toInt() and 0xff) shl (8 * i))
        var hi = 0
        for (i in 0 until 3) hi = hi or ((bytes[off + 4 + i].toInt() and 0xff) shl (8 * i))
        z[limbOff] = lo and M28
        z[limbOff + 1] = (lo ushr 28) or (hi shl 4)
    }

    @JvmStatic
    fun copy(xOff: Int, zOff: Int, x: IntArray, z: IntArray) = X448Field.copy(x, xOff, z, zOff)

    @JvmStatic
    fun add(x: IntArray, y: IntArray, z: IntArray) = X448Field.add(x, y, z)

    @JvmStatic
    fun subtract(x: IntArray, y: IntArray, z: IntArray) = X448Field.sub(x, y, z)

    @JvmStatic
    fun multiply(x: IntArray, y: IntArray, z: IntArray) = X448Field.mul(x, y, z)

    @JvmStatic
    fun multiplyBy(x: IntArray, z: IntArray, y: Int) = X448Field.mul(x, y, z)

    @JvmStatic
    fun square(x: IntArray, z: IntArray) = X448Field.sqr(x, z)

    @JvmStatic
    fun conditionalSwap(a: IntArray, b: IntArray, swap: Int) = X448Field.cswap(swap, a, b)

    @JvmStatic
    fun invert(x: IntArray, z: IntArray) = X448Field.inv(x, z)

    /** Brings [z] into canonical form (0 <= z < p); the callers make one pass with 1, then -1. */
    @JvmStatic
    fun reduce(pass: Int, z: IntArray) {
        var v = BigInteger.ZERO
        for (i in z.indices.reversed()) v = v.shiftLeft(28).add(BigInteger.valueOf(z[i].toLong()))
        v = v.mod(P)
        for (i in z.indices) {
            z[i] = v.toInt() and M28
            v = v.shiftRight(28)
        }
    }

    @JvmStatic
    fun encode(off: Int, buf: ByteArray, x: IntArray) = X448Field.encode(x, buf, off)
}
