/*
 * Registers a security provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share
 * one in-memory map of keys by alias. install adds it once per JVM. Generator makes a real SunJCE
 * AES key and files it under the alias from its init spec, and Store serves those keys back, so
 * code that generates keys and later loads them by alias works in tests.
 */
package com.zalderio.flycommons

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore"; the messenger SDK's encrypted Prefs (SharedPreferenceManager) need one.
 * This provider keeps the generated AES keys in memory under their aliases.
 */
object TestKeyStore {
    /**
     * Held by the object, so keys survive across tests in one JVM, and every Store instance sees
     * the same entries.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // Returns early if any provider with that name already exists, so repeated calls add
        // nothing.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keystore for tests") {
            init {
                // Provider entries map an algorithm name to an engine class name. The JCA creates
                // Store and Generator by reflection, so both need public no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        /**
         * No certificates are held. Certificate queries return null or false, and raw-byte key
         * entries and certificate entries throw.
         */
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * The creation date is the time of the query, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * The password is ignored, and a second key under the same alias replaces the first.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not affect an
         * enumeration in progress.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Nothing is persisted or read back. load still has to exist because KeyStore requires it
         * before use.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        // The spec is read by reflection: the provider may be installed outside Robolectric's sandbox (AppTestRunner),
        // where the sandbox's KeyGenParameterSpec is another class.
        private var spec: AlgorithmParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Only the parameter-spec init is kept. The key-size and random-only inits are ignored.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // The key size comes from the spec's getKeySize, and with no spec or a size of zero or
            // less, 256 bits is used. For example, a spec with 128 gives a 128-bit key.
            val size = spec?.let { it.javaClass.getMethod("getKeySize").invoke(it) as Int } ?: 0
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size.takeIf { it > 0 } ?: 256) }.generateKey()
            // The key is filed under the spec's keystore alias only when a spec was given. Without
            // one, the key is returned but not stored.
            spec?.let { keys[it.javaClass.getMethod("getKeystoreAlias").invoke(it) as String] = key }
            return key
        }
    }
}
