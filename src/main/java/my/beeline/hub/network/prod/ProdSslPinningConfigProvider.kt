/*
 * Supplies the production pinning setting, which always reports SSL pinning as enabled.
 */
package my.beeline.hub.network.prod

import my.beeline.hub.network.SslPinningConfigProvider

class ProdSslPinningConfigProvider : SslPinningConfigProvider {
    override fun isSslPinningEnabled() = true
}
