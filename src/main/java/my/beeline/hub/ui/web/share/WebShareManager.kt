package my.beeline.hub.ui.web.share

/**
 * API шаринга с веб страниц
 */
interface WebShareManager {

    suspend fun share(data: String)

}
