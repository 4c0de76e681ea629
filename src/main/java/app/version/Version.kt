/*
 * Builds Version values from integer components handed to BinaryVersion, reads one from a stream
 * of big-endian ints, and exposes latest as 1.0.7.
 */
package app.version

import app.versioning.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    object VersionReader {
        // Reads a component count followed by that many version components.
        @JvmStatic
        fun read(stream: InputStream): Version {
            val dataStream = DataInputStream(stream)

            val size = dataStream.readInt()
            // A size of zero or less gives an empty range, so no components are read and the
            // result has none.
            val versionList = (1..size).map { dataStream.readInt() }.toIntArray()
            return Version(*versionList)
        }
    }

    companion object {
        @JvmField
        val latest: Version = Version(1, 0, 7)

        init {
            Version()
        }
    }
}
