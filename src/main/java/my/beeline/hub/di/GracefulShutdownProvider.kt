/*
 * Always yields Scarlet's graceful shutdown reason, on every call.
 */
package my.beeline.hub.di

import com.tinder.scarlet.ShutdownReason

object GracefulShutdownProvider: () -> ShutdownReason {
    override fun invoke(): ShutdownReason {
        return ShutdownReason.GRACEFUL
    }
}
