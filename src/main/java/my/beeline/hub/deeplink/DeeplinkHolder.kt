/*
 * Holds at most one pending deeplink: saving a new one replaces it, and popping returns it once
 * and then clears it.
 */
package my.beeline.hub.deeplink

class DeeplinkHolder {

    private var deeplink: String? = null

    fun popDeeplink(): String? {
        return deeplink.also {
            deeplink = null
        }
    }

    fun saveDeeplink(deeplink: String) {
        this.deeplink = deeplink
    }
}
