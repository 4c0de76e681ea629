/*
 * Wraps a media DataSink so that every byte written passes through an AesCtrCipher before it
 * reaches the wrapped sink. open builds a new cipher at the absolute start position, write
 * encrypts in chunks into one reusable buffer, and close drops the cipher. write works only
 * between open and close.
 */
package app.crypto2

import android.annotation.SuppressLint
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSpec
import app.crypto.CipherMode
import java.security.Key
import kotlin.math.min

@SuppressLint("UnsafeOptInUsageError")
class EncryptingDataSink(key: Key, private val wrappedSink: DataSink) : DataSink {
    private var cipher: AesCtrCipher? = null
    private val cipherFactory = { position: Long -> AesCtrCipher(CipherMode.ENCRYPT, key, position) }
    private val buffer = ByteArray(8192)

    override fun open(dataSpec: DataSpec) {
        wrappedSink.open(dataSpec)
        // Adding uriPositionOffset to position keys the cipher to the offset within the whole
        // resource, so separately opened ranges line up.
        cipher = cipherFactory.invoke(dataSpec.uriPositionOffset + dataSpec.position) as AesCtrCipher?
    }

    override fun close() {
        cipher = null
        wrappedSink.close()
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        var writtenCount = 0
        while (writtenCount < length) {
            // Chunks are capped at 8192 bytes; e.g. a 20000-byte write goes out as 8192, 8192 and
            // 3616.
            val chunkSize = min(length - writtenCount, buffer.size)
            cipher!!.process(data, offset + writtenCount, chunkSize, buffer, 0)
            wrappedSink.write(buffer, 0, chunkSize)
            writtenCount += chunkSize
        }
    }

}
