/*
 * Applies AES in counter mode to a byte stream that can begin at any byte position, by deriving
 * the counter from that position. The constructor builds a 16-byte counter block from a fixed high
 * half and the block index. It then runs the bytes that come before the start position inside that
 * block through the cipher and discards them. process XORs input with keystream, first using any
 * bytes left in the buffered keystream block and then passing the rest to the Cipher. Calls must
 * come in stream order, because the Cipher and keystreamOffset carry state from one call to the
 * next.
 */
package app.crypto2

import app.crypto.CipherMode
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec

class AesCtrCipher(encryptionMode: CipherMode, secretKey: Key, position: Long) {
    private val blockSize: Int
    private val cipher: Cipher = try {
        Cipher.getInstance("AES/CTR/NoPadding")
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: NoSuchPaddingException) {
        throw RuntimeException(e)
    }
    private val zeroBlock: ByteArray
    private val keystream: ByteArray
    /**
     * Number of unused keystream bytes still held at the end of keystream; zero means the next
     * input byte goes straight to the Cipher.
     */
    private var keystreamOffset = 0

    init {
        blockSize = cipher.blockSize
        zeroBlock = ByteArray(blockSize)
        keystream = ByteArray(blockSize)
        // Byte offset inside the starting block; e.g. position 100 with 16-byte blocks gives 4
        // here, and block index 6 below.
        val positionOffset = (position % blockSize).toInt()
        val mode = encryptionMode.cipherValue
        val offset = position / cipher.blockSize
        // Counter block: a constant in the first 8 bytes and the block index in the last 8, so the
        // counter for block n is set directly without stepping through earlier blocks.
        val buffer =
            ByteBuffer.allocate(16).putLong(9246414168861179L).putLong(offset).array()
        try {
            cipher.init(mode, secretKey, IvParameterSpec(buffer))
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        }
        // Pushes the bytes before the start position through the cipher and drops them, so the
        // next output lines up with position; for position 100 that is 4 bytes.
        if (positionOffset != 0) {
            val dummyBlock = ByteArray(positionOffset)
            process(dummyBlock, 0, dummyBlock.size, dummyBlock, 0)
        }
    }

    fun process(inData: ByteArray, inOffset: Int, length: Int, outData: ByteArray, outOffset: Int) {
        var inputIndex = inOffset
        var outputIndex = outOffset
        var bytesRemaining = length
        do {
            // Leftover keystream is used one byte at a time, reading forward from blockSize -
            // keystreamOffset, until it runs out or the input ends.
            if (keystreamOffset > 0) {
                outData[outputIndex] =
                    (inData[inputIndex].toInt() xor keystream[blockSize - keystreamOffset].toInt()).toByte()
                inputIndex++
                outputIndex++
                keystreamOffset--
                bytesRemaining--
            } else {
                // Once no leftover keystream is held, all remaining input goes to the Cipher in
                // one call and the method returns.
                val processedBytes = try {
                    cipher.update(inData, inputIndex, bytesRemaining, outData, outputIndex)
                } catch (e: ShortBufferException) {
                    throw RuntimeException(e)
                }
                // The Cipher may hold back a tail shorter than one block, and that tail is handled
                // here rather than left inside the Cipher.
                if (bytesRemaining != processedBytes) {

                    val remainingBytes = bytesRemaining - processedBytes
                    if (remainingBytes >= blockSize) {
                        throw IllegalStateException()
                    }

                    outputIndex += processedBytes
                    // Counts the keystream bytes left unused after the tail; e.g. a 5-byte tail
                    // with 16-byte blocks leaves 11.
                    keystreamOffset = blockSize - remainingBytes
                    val blockProcessed = try {
                        cipher.update(zeroBlock, 0, keystreamOffset, keystream, 0)
                    } catch (e: ShortBufferException) {
                        throw RuntimeException(e)
                    }
                    if (blockProcessed != blockSize) {
                        throw IllegalStateException()
                    }
                    for (i in 0 until remainingBytes) {
                        outData[outputIndex] = keystream[i]
                        outputIndex++
                    }
                }
                return
            }
        } while (bytesRemaining != 0)
    }
}
