/*
 * Checks how the double-select use case drives the showcase catalog state held in a shared
 * observer's state flow. execute receives the previously selected tab and the newly selected one,
 * and the flow's state is read after each call. The body runs inside runBlocking on the test
 * thread.
 */
package my.beeline.hub.ui.main.navigation.domain

import kotlinx.coroutines.runBlocking
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver.State
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import org.junit.Assert.assertEquals
import org.junit.Test

class MainNavigationDoubleSelectUseCaseTest {

    @Test
    fun repeatTapOnShowcaseTogglesTheCatalogAndAnotherTabClosesIt() = runBlocking {
        val observer = ShowcaseCatalogStateObserver()
        val useCase = MainNavigationDoubleSelectUseCase(observer)

        // Moving onto the showcase from another tab leaves the catalog closed.
        useCase.execute(MainBottomNavigationTabType.DASHBOARD, MainBottomNavigationTabType.SHOWCASE)
        assertEquals(State.CLOSE, observer.stateFlow.value.state)

        // Selecting the showcase again while already on it opens the catalog.
        useCase.execute(MainBottomNavigationTabType.SHOWCASE, MainBottomNavigationTabType.SHOWCASE)
        assertEquals(State.OPEN, observer.stateFlow.value.state)

        useCase.execute(MainBottomNavigationTabType.SHOWCASE, MainBottomNavigationTabType.MESSAGES)
        // Moving from the showcase to any other tab closes the catalog again.
        assertEquals(State.CLOSE, observer.stateFlow.value.state)
    }
}
