/*
 * Wraps an upstream media DataSource and runs every byte read through an AesCtrCipher, in place in
 * the caller's buffer. open opens upstream first, then builds a cipher at the absolute start
 * position. read decrypts whatever upstream returned, and close drops the cipher before closing
 * upstream. Listener, header and URI calls pass straight to upstream.
 */
package app.crypto2

import android.annotation.SuppressLint
import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import app.crypto.CipherMode
import java.security.Key

@SuppressLint("UnsafeOptInUsageError")
class EncryptingDataSource(key: Key, private val upstream: DataSource) : DataSource {
    private var cipher: AesCtrCipher? = null

    /**
     * Encrypt mode is used for reading too: counter mode XORs the same keystream either way, so it
     * turns ciphertext back into plaintext.
     */
    private val cipherFactory = { position: Long -> AesCtrCipher(CipherMode.ENCRYPT, key, position) }

    override fun open(dataSpec: DataSpec): Long {
        val result = upstream.open(dataSpec)
        cipher = cipherFactory.invoke(dataSpec.uriPositionOffset + dataSpec.position) as AesCtrCipher?
        return result
    }

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun close() {
        cipher = null
        upstream.close()
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.responseHeaders
    }

    override fun getUri(): Uri? {
        return upstream.uri
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns at once, without touching upstream or the cipher.
        if (readLength == 0) {
            return 0
        }
        val length = upstream.read(buffer, offset, readLength)
        // End of input (-1) is passed on without moving the cipher forward.
        if (length == -1) {
            return -1
        }
        // Only the bytes actually read are processed, which keeps the cipher position in step with
        // upstream.
        cipher!!.process(buffer, offset, length, buffer, offset)
        return length
    }
}
