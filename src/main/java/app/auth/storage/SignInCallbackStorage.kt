/*
 * Depending on which constructor built it, the single stored object is either a HandlerEntry
 * settings store or a coroutine continuation, and each method casts it to the type it needs. The
 * Context path builds one process-wide instance over HandlerEntry and reads any stored default
 * account with its options. clear2 wipes that store. The Retrofit callbacks instead resume a
 * suspended continuation with the call's outcome, so an instance must hold the type its methods
 * cast to.
 */
package app.auth.storage

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException

class SignInCallbackStorage(@JvmField val mSettingsStorage: Any) : Callback<Any> {

    /**
     * prepare() runs before any read; the options key is built from the stored account string, so
     * options are read only when that string is non-empty.
     */
    constructor(context: Context) : this(HandlerEntry.getInstance(context)) {
        val settingsStorage = mSettingsStorage as HandlerEntry
        settingsStorage.prepare()
        val gsaString = settingsStorage.getFromStore(DEFAULT_SIGN_IN)
        //check to see if there is a default account
        if (!TextUtils.isEmpty(gsaString)) {
            val optionsString = settingsStorage.getFromStore(HandlerEntry.createKey(OPTIONS,
                gsaString)
            )
            // Parse the stored options only when they are present
            if (optionsString != null) {
                try {
                    // Malformed stored options raise a JSONException, which is swallowed, so
                    // construction still succeeds.
                    GoogleSignInOptions.T(optionsString)
                } catch (e: JSONException) {

                }
            }
        }
    }

    @Synchronized
    fun clear2() {
        val handlerEntry = mSettingsStorage as HandlerEntry
        // The entry's lock is held as well as this instance's monitor, so the clear cannot
        // interleave with other holders of that lock.
        val lock = handlerEntry.lock
        lock.lock()
        try {
            handlerEntry.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun onFailure(call: Call<Any>, e: Throwable) {
        val nextContinuation = (mSettingsStorage as CancellableContinuation<Response<Any>>)
        // Resuming with a failure makes the suspended caller throw e at its suspension point.
        nextContinuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val nextContinuation = (mSettingsStorage as CancellableContinuation<Response<Any>>)
        nextContinuation.resumeWith(Result.success(response))
    }

    companion object {
        private const val DEFAULT_SIGN_IN =
            "defaultGoogleSignInAccount"
        private const val OPTIONS = "googleSignInOptions"

        @JvmField
        var sInstance: SignInCallbackStorage? = null

        /**
         * Returns true for the dial pad characters 0-9, '#' and '*'.
         */
        @JvmStatic
        fun isDtmfOrDigit(c: Int): Boolean {
            return c >= 48 && c <= 57 || c == 35 || c == 42
        }

        @Synchronized
        fun getInstance(context: Context): SignInCallbackStorage {
            // Passing the application context keeps the cached singleton from retaining an
            // Activity.
            return getInstanceLocked(context.applicationContext)
        }

        @Synchronized
        fun getInstanceLocked(
            context: Context
        ): SignInCallbackStorage {
            var localSingleton: SignInCallbackStorage? = sInstance
            // Only the first call constructs; later calls return the cached instance whatever
            // context they pass.
            if (localSingleton != null) {return localSingleton}
            localSingleton = SignInCallbackStorage(context)
            sInstance = localSingleton
            return localSingleton
        }
    }

}
