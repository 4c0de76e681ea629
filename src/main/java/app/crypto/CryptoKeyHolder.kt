package app.crypto

import android.content.Context
import app.keystore.SecureKeyStore
import app.otp.CaseDispatchAction
import java.security.Key

/**
 * Holds the app's "hcdkey" secret key, read from (or first written to) the BKS key store in the
 * app's files on the first read of [key]. The loading itself is R8's merged lambda
 * `CaseDispatchAction(6, holder)`: it keeps the opened store in [storage] once the key is
 * resolved and sets [loadFailed] when opening the store threw, so a later read reuses a kept
 * store or yields null.
 */
class CryptoKeyHolder(val context: Context) {
    @JvmField
    var loadFailed: Boolean = false

    @JvmField
    var storage: SecureKeyStore? = null

    val key: Lazy<Key?> = lazy { CaseDispatchAction(6, this).invoke() as Key? }
}
