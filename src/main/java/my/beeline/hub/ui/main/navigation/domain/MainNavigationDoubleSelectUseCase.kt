package my.beeline.hub.ui.main.navigation.domain

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType

/**
 * Переключает состояние showcase при двойном нажатии на таб и закрывает при переключении на другой.
 */
internal class MainNavigationDoubleSelectUseCase(
    private val observer: ShowcaseCatalogStateObserver,
) {

    suspend fun execute(
        selectedTabType: MainBottomNavigationTabType,
        nextTabType: MainBottomNavigationTabType,
    ) {
        // Any target other than SHOWCASE closes the catalog, even when the same non-showcase tab
        // is tapped again.
        if (nextTabType != MainBottomNavigationTabType.SHOWCASE) {
            observer.close()
        } else {
            // DETAILS to SHOWCASE is an ordinary switch and leaves the catalog untouched. SHOWCASE
            // to SHOWCASE is a repeat tap and toggles it.
            if (selectedTabType != nextTabType) {
                return
            }
            observer.toggle()
        }
    }
}
