/*
 * Calls clear() on every LogoutCleanable registered in Koin.
 */
package my.beeline.hub.data.auth

import org.koin.core.component.KoinComponent

class ListLogoutCleaner : KoinComponent {
    private val list: List<LogoutCleanable> = getKoin().getAll()


    fun clear() {
        list.forEach { it.clear() }
    }
}
