/*
 * Holds a 128-bit identifier as two longs. It provides unsigned ordering, value equality, a hash
 * that folds both halves together, and a 36-character hyphenated text form. Java serialization
 * never writes this class directly: writeReplace substitutes a UuidSerialized proxy, and that
 * proxy's readResolve rebuilds a Uuid when reading.
 */
package uuid

import app.utils.ComponentUtils
import charset.CharsetHolder
import java.io.Serializable

class Uuid(
    mostSignificantBits: Long,
    leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {

    val mostSignificantBits: Long = mostSignificantBits
    val leastSignificantBits: Long = leastSignificantBits

    /**
     * Java serialization calls this through reflection.
     */
    private fun writeReplace(): Any {
        return UuidSerialized(this.mostSignificantBits, this.leastSignificantBits)
    }

    // Both halves are compared as unsigned values.
    override fun compareTo(other: Uuid): Int {
        val a1 = this.mostSignificantBits
        val a2 = other.mostSignificantBits
        if (a1 != a2) {
            // Flipping the sign bit maps unsigned order onto signed order. For example,
            // 0x8000000000000000 becomes 0 while 1 becomes a negative value, so the first sorts
            // after 1.
            val b1 = this.mostSignificantBits xor Long.MIN_VALUE
            val b2 = a2 xor Long.MIN_VALUE
            return b1.compareTo(b2)
        } else {
            // The least significant halves decide only when the most significant halves are equal.
            val b1 = this.leastSignificantBits xor Long.MIN_VALUE
            val b2 = other.leastSignificantBits xor Long.MIN_VALUE
            return b1.compareTo(b2)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        val that = other as Uuid
        val a1 = that.mostSignificantBits
        return this.mostSignificantBits == a1 && this.leastSignificantBits == that.leastSignificantBits
    }

    override fun hashCode(): Int {
        // XORs the two halves together, then XORs the high and low 32 bits of the result into one
        // Int.
        val l = this.mostSignificantBits xor this.leastSignificantBits
        return ((l shr 32) xor l).toInt()
    }

    // 36-character layout with '-' at positions 8, 13, 18 and 23.
    override fun toString(): String {
        val buffer = ByteArray(36)
        // The last two arguments select a range within each half: 0-4, 4-6 and 6-8, then 0-2 and
        // 2-8. Each group starts just after the previous hyphen slot.
        ComponentUtils.packToBytes(this.mostSignificantBits, buffer, 0, 0, 4)
        // 45 is the ASCII code for the hyphen.
        buffer[8] = 45
        ComponentUtils.packToBytes(this.mostSignificantBits, buffer, 9, 4, 6)
        buffer[13] = 45
        ComponentUtils.packToBytes(this.mostSignificantBits, buffer, 14, 6, 8)
        buffer[18] = 45
        ComponentUtils.packToBytes(this.leastSignificantBits, buffer, 19, 0, 2)
        buffer[23] = 45
        ComponentUtils.packToBytes(this.leastSignificantBits, buffer, 24, 2, 8)
        return String(buffer, CharsetHolder.textCharset)
    }

    companion object {

        /**
         * UuidSerialized returns this same instance whenever it reads two zero halves.
         */
        @JvmField
        val NIL = Uuid(0L, 0L)
    }
}
