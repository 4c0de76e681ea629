/*
 * Contract for fetching the transport configuration; the call returns nothing to its caller.
 */
package my.beeline.hub.data.repository.core.config

interface ConfigRepository {

    suspend fun getTransportConfig()
}
