/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and computes a shortened SHA-256 hex
 * digest. crypt copies the key and IV text into the key and iv fields and initialises the shared
 * cipher from them. It then Base64-encodes the ciphertext, or Base64-decodes the input before
 * decryption. Every call rewrites all three fields, so one instance should run one call at a time.
 */
package com.zalderio.flycommons;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption and decryption of strings with a text key and IV.
 */
public class CryptLib {

    public final Cipher cipher;
    /**
     * Always 32 bytes, so the key given to AES is 256 bits whatever the length of the key text.
     */
    public final byte[] key = new byte[32];
    public final byte[] iv = new byte[16];

    public CryptLib() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public final String crypt(final String data, final String key, final CryptMode mode, final String IV)
            throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final int sizeOfKey = key.getBytes(StandardCharsets.UTF_8).length;
        final int lenOfKey = key.getBytes(StandardCharsets.UTF_8).length;
        // Bytes are counted, not characters: a 40-byte key is cut to 32, while "abc" copies 3
        // bytes and leaves the other 29 zero.
        final int keyLength = lenOfKey > this.key.length ? this.key.length : sizeOfKey;

        final int ivSize = IV.getBytes(StandardCharsets.UTF_8).length;
        final int lenOfIV = IV.getBytes(StandardCharsets.UTF_8).length;
        final int ivLength = lenOfIV > this.iv.length ? this.iv.length : ivSize;
        // Zeroing first clears bytes left by an earlier, longer key or IV, since only keyLength
        // and ivLength bytes are overwritten next.
        Arrays.fill(this.key, (byte) 0);
        Arrays.fill(this.iv, (byte) 0);
        System.arraycopy(key.getBytes(StandardCharsets.UTF_8), 0, this.key, 0, keyLength);
        System.arraycopy(IV.getBytes(StandardCharsets.UTF_8), 0, this.iv, 0, ivLength);
        final SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        final IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        String encryptedText = "";
        if (mode.equals(CryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encryptedText = Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }

        if (mode.equals(CryptMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The input is Base64-decoded before decryption, reversing the encoding the encrypt
            // branch applies to its output.
            final byte[] decryptedText = cipher.doFinal(Base64.decode(data.getBytes(), Base64.DEFAULT));
            encryptedText = new String(decryptedText);
        }
        return encryptedText;
    }

    public enum CryptMode {
        ENCRYPT, DECRYPT;
    }

    public static String hashSha256(final String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(message.getBytes(StandardCharsets.UTF_8));
        final byte[] mdbytes = sha256.digest();
        final StringBuffer hexString = new StringBuffer();
        for (final byte messageDigest : mdbytes)
            hexString.append(String.format("%02x", messageDigest));
        // A SHA-256 digest is 32 bytes, so the hex string is always 64 characters and the result
        // is its first 32, the hex of the first 16 digest bytes.
        if (32 > hexString.toString().length())
            return hexString.toString();
        else
            return hexString.toString().substring(0, 32);
    }
}
