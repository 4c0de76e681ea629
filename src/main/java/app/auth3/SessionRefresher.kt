/*
 * Serializes session work on the shared TokenMutexHolder mutex: requestData forces a session
 * refresh under the lock, and requestCount syncs the remote auth source under the same lock but
 * skips it when no session is authenticated.
 */
package app.auth3

import app.auth2.AuthRemoteSource
import app.auth2.SessionSource
import app.contract.SessionRefreshContract
import inject.InstanceProvider
import kotlinx.coroutines.sync.withLock

class SessionRefresher(
    val sessionStore: InstanceProvider<SessionSource>,
    val userStore: InstanceProvider<AuthRemoteSource>
) : SessionRefreshContract {

    override suspend fun requestData() {
        TokenMutexHolder.mutex.withLock {
            sessionStore.get().refresh(true)
        }
    }

    override suspend fun requestCount() {
        if (!sessionStore.get().isAuthenticated()) return

        TokenMutexHolder.mutex.withLock {
            userStore.get().sync()
        }
    }
}
