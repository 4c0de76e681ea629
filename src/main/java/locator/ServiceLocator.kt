package locator

/**
 * Holds which service provider the app works with: none (the default one), the mobile provider,
 * or the home provider of a region, keyed by that region's identity type name.
 */
class ServiceLocator {

    private var provider: String? = null

    fun removeProvider() {
        provider = null
    }

    fun setMobileProvider() {
        provider = MOBILE
    }

    fun setHomeProvider(identityType: String) {
        provider = identityType
    }

    private companion object {
        const val MOBILE = "MOBILE"
    }
}
