/*
 * Reads data through EncryptingDataSource from a chosen position and checks that the output is
 * ciphered by position. Reading the cipher text back gives the plain bytes, from the start or from
 * the middle of a block.
 */
package app.crypto2

import android.net.Uri
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptingDataSourceTest {
    private val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
    private val plain = ByteArray(40) { (it * 7).toByte() }

    /**
     * Reads in 7-byte chunks, smaller than the 16-byte AES block, until the source returns -1. For
     * 40 bytes that is five full reads and a last one of 5.
     */
    private fun read(data: ByteArray, position: Long): ByteArray {
        val source = EncryptingDataSource(key, ByteArrayDataSource(data))
        source.open(DataSpec.Builder().setUri(Uri.parse("data:media")).setPosition(position).build())
        val out = mutableListOf<Byte>()
        val buffer = ByteArray(7)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n == -1) break
            out += buffer.take(n)
        }
        source.close()
        return out.toByteArray()
    }

    @Test
    fun aStreamOpenedMidBlockIsCipheredWithTheKeystreamOfItsPosition() {
        val encrypted = read(plain, 0)
        assertFalse(encrypted.contentEquals(plain))
        // CTR is its own inverse: reading the encrypted bytes from byte 21 on gives the plain bytes from 21 on.
        assertArrayEquals(plain.copyOfRange(21, 40), read(encrypted, 21))
        assertArrayEquals(plain, read(encrypted, 0))
    }
}
