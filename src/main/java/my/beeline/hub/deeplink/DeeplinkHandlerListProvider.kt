/*
 * Supplies the list of deeplink handlers that the resolver searches.
 */
package my.beeline.hub.deeplink

interface DeeplinkHandlerListProvider {
    fun getDeeplinkHandlers(): List<DeeplinkHandler>
}
