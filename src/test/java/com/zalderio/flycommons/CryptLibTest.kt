/*
 * Checks that CryptLib round-trips text through encryption and decryption with one key and IV. It
 * also checks that hashSha256 gives a repeatable 32-character key.
 */
package com.zalderio.flycommons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptLibTest {

    private val key = CryptLib.hashSha256("license-key")
    private val iv = "0123456789abcdef"

    @Test
    fun encryptedTextDecryptsWithTheSameKeyAndIv() {
        val encrypted = CryptLib().crypt("hello chat", key, CryptLib.CryptMode.ENCRYPT, iv)
        assertNotEquals("hello chat", encrypted)
        assertEquals("hello chat", CryptLib().crypt(encrypted, key, CryptLib.CryptMode.DECRYPT, iv))
    }

    @Test
    fun keyHashIsCutToThirtyTwoHexDigits() {
        assertEquals(32, key.length)
        // Hashing the same input again gives the same key.
        assertEquals(key, CryptLib.hashSha256("license-key"))
    }
}
