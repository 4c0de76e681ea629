/*
 * Refreshes the saved cookie configuration and ignores whether the fetch succeeded.
 */
package cookies

class CookieSettingsUpdateCoroutine(
    private val updater: UserFacade
) {
    suspend operator fun invoke() {
        updater.repository.fetchSettings()
    }
}
