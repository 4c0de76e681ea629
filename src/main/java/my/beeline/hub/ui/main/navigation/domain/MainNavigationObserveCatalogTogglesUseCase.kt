/*
 * Passes the showcase catalog observer's toggle stream through unchanged, widened to a plain Flow.
 */
package my.beeline.hub.ui.main.navigation.domain

import kotlinx.coroutines.flow.Flow
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver

internal class MainNavigationObserveCatalogTogglesUseCase(
    private val showcaseCatalogStateObserver: ShowcaseCatalogStateObserver,
) {

    fun execute(): Flow<ShowcaseCatalogStateObserver.ToggleParams> {
        return showcaseCatalogStateObserver.stateFlow
    }
}
