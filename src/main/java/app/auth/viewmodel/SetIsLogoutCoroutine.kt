/*
 * Marks the identity session as logged out and logs it; any failure is swallowed.
 */
package app.auth.viewmodel

import android.util.Log

class SetIsLogoutCoroutine {

    suspend fun IdentityViewModel.invoke() {
        try {
            session.setLogout(true)
            Log.d("ACME_ACCOUNT", "log_out")
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
