/*
 * Serialization proxy for Uuid. It writes the two halves as longs, reads them back in the same
 * order, and readResolve replaces it with a Uuid. Externalizable needs the public no-argument
 * constructor so the stream can create the object before readExternal fills it.
 */
package uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

class UuidSerialized : Externalizable {

    var mostSignificantBits: Long = 0

    var leastSignificantBits: Long = 0

    constructor(mostSignificantBits: Long, leastSignificantBits: Long) {
        this.mostSignificantBits = mostSignificantBits
        this.leastSignificantBits = leastSignificantBits
    }

    constructor() : this(0L, 0L)

    private fun readResolve(): Any {
        val a1 = this.mostSignificantBits
        val b1 = this.leastSignificantBits
        // Zero halves resolve to the shared NIL instance, so every deserialized nil value is that
        // one object.
        return if (a1 == 0L && b1 == 0L) Uuid.NIL else Uuid(a1, b1)
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // The read order must match writeExternal: most significant bits first, then least.
        this.mostSignificantBits = input.readLong()
        this.leastSignificantBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(this.mostSignificantBits)
        output.writeLong(this.leastSignificantBits)
    }

    companion object {

        private val serialVersionUID: Long = 0
    }
}
