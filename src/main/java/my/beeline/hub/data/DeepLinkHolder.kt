/*
 * Holds one pending deep link in memory: saving overwrites it, and reading returns it once, then
 * clears it.
 */
package my.beeline.hub.data

object DeepLinkHolder {

    private var deepLink = ""

    fun saveDeepLink(deepLink: String) {
        this.deepLink = deepLink
    }

    fun getDeepLink() = deepLink.apply {
        deepLink = ""
    }

    fun isDeepLinkExist() = deepLink.isNotEmpty()
}
