/*
 * Starts each listed service in order; an exception skips the remaining ones.
 */
package my.beeline.hub.startup

open class ListStartupService(
    @JvmField val services: List<StartupService>
): StartupService {
    override fun startup() {
        services.forEach(StartupService::startup)
    }
}
