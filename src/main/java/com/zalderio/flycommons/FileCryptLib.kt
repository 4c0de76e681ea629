package com.zalderio.flycommons

import android.os.Build
import androidx.annotation.RequiresApi
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Aes File encryption class which provides useful AES encryption and decryption methods
 */
class FileCryptLib @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor() {
    private val _cx: Cipher
    private val _key =
        ByteArray(32) // 256 bit key space
    private val _iv = ByteArray(16) // 128 bit IV

    /**
     * Constructor to initialize cipher with Advanced Encryption Standard
     */
    init {
        /**
         * Cipher Cipher class provides the functionality of a cryptographic cipher for encryption and decryption.
         * @getInstance Returns a Cipher object that implements the specified transformation.
         */
        _cx = Cipher.getInstance("AES/CBC/PKCS5Padding")
    }

    /**
     * encryptDecrypt() Perform Encryption/Decryption into byte array
     *
     * @param inputByteArray Encrypt/Decrypt Byte array
     * @param encryptionKey  Encryption / Decryption key
     * @param mode           Encrypt / Decrypt Mode
     * @param initVector     Init vector to proceed
     */
    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private fun encryptDecryptFile(
        inputByteArray: ByteArray,
        encryptionKey: String,
        mode: EncryptMode,
        initVector: String
    ): ByteArray {
        var out: ByteArray
        var len = encryptionKey.toByteArray(StandardCharsets.UTF_8).size
        if (encryptionKey.toByteArray(StandardCharsets.UTF_8).size > _key.size) {
            len = _key.size
        }
        var ivLen = initVector.toByteArray(StandardCharsets.UTF_8).size
        if (initVector.toByteArray(StandardCharsets.UTF_8).size > _iv.size) {
            ivLen = _iv.size
        }
        _key.fill(0)
        _iv.fill(0)
        encryptionKey.toByteArray(StandardCharsets.UTF_8).let { System.arraycopy(it, 0, _key, 0, len) }
        initVector.toByteArray(StandardCharsets.UTF_8).let { System.arraycopy(it, 0, _iv, 0, ivLen) }
        val _keySpec = SecretKeySpec(_key, "AES")
        val _ivSpec = IvParameterSpec(_iv)
        out = inputByteArray
        if (mode == EncryptMode.ENCRYPT) {
            _cx.init(Cipher.ENCRYPT_MODE, _keySpec, _ivSpec)
            val results = _cx.doFinal(inputByteArray)
            out = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encode(results)
            } else {
                android.util.Base64.encode(results, android.util.Base64.DEFAULT)
            }
        }
        if (mode == EncryptMode.DECRYPT) {
            _cx.init(Cipher.DECRYPT_MODE, _keySpec, _ivSpec)
            val decodedValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(inputByteArray)
            } else {
                android.util.Base64.decode(inputByteArray, android.util.Base64.DEFAULT)
            }
            out = _cx.doFinal(decodedValue)
        }
        return out
    }

    /**
     * decryptFile() Decrypt with params
     * @param _encryptedText encrypted Data
     * @param _key           Decryption Key
     * @param _iv           Init vector
     * @return decryptedFileData
     */
    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun decryptFile(_encryptedText: ByteArray, _key: String, _iv: String): ByteArray {
        return encryptDecryptFile(
            _encryptedText,
            _key,
            EncryptMode.DECRYPT,
            _iv
        )
    }

    /**
     * encryptFile() Encryption with params
     * *
     * @param _plainText Plain Text to Encrypt
     * @param _key       Encryption Key
     * @param _iv      Init Vector
     * @return encryptedFileData
     */
    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun encryptFile(_plainText: ByteArray, _key: String, _iv: String): ByteArray {
        return encryptDecryptFile(_plainText, _key, EncryptMode.ENCRYPT, _iv)
    }

    /**
     * get SHA256 to return
     * @param text value to hash
     * @param length  length
     * @return value
     * @throws NoSuchAlgorithmException no algorithm exception
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun getSHA256(text: String, length: Int): String {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(text.toByteArray(StandardCharsets.UTF_8))
        val digest = md.digest()
        val sb = StringBuffer()
        for (b in digest) {
            sb.append(String.format("%02x", b))
        }
        return if (length > sb.toString().length) {
            sb.toString()
        } else {
            sb.toString().substring(0, length)
        }
    }

    /**
     * EncryptMode ENUM
     * *
     * ENCRYPT - to encrypt the value
     * DECRYPT - to decrypt the encrypted value
     */
    enum class EncryptMode {
        ENCRYPT, DECRYPT
    }
}
