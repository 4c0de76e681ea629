package app.auth6

/**
 * Supplies the deeplink handlers of the app; a link that starts with a handler's prefix is one the
 * app opens itself (implemented by `app.di46.AppLinksProvider`).
 */
interface ClientSource {
    fun getLinks(): List<DeeplinkHandler>
}
