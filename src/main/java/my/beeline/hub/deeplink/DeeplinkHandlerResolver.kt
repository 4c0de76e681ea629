/*
 * Returns the first handler, in list order, that accepts a URL; the list is fetched once, on the
 * first resolve.
 */
package my.beeline.hub.deeplink

class DeeplinkHandlerResolver(listProvider: DeeplinkHandlerListProvider) {
    val handlers = lazy(listProvider::getDeeplinkHandlers)
    fun resolve(url: String): DeeplinkHandler? = handlers.value.firstOrNull { it.canHandle(url) }
}
