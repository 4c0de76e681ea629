/*
 * Maps each mode to the matching javax.crypto.Cipher mode constant.
 */
package app.crypto

import javax.crypto.Cipher

/**
 * Cipher mode.
 */
enum class CipherMode(val cipherValue: Int) {
    ENCRYPT(Cipher.ENCRYPT_MODE),
    DECRYPT(Cipher.DECRYPT_MODE)
}
