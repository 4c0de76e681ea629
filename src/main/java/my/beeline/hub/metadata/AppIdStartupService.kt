/*
 * Copies the injected application id into AppIdHolder on startup; reads made before that throw.
 */
package my.beeline.hub.metadata

import my.beeline.hub.startup.StartupService

class AppIdStartupService(
    private val applicationId: String
) : StartupService {

    override fun startup() {
        AppIdHolder.applicationId = applicationId
    }
}
