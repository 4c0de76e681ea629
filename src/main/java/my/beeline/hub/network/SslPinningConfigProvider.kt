/*
 * Exposes one Boolean query reporting whether SSL pinning is enabled.
 */
package my.beeline.hub.network

interface SslPinningConfigProvider {

    fun isSslPinningEnabled(): Boolean

}
