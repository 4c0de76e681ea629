/*
 * The onboarding view model is built on the real repository with a translator that returns each
 * key unchanged, so any translated text equals its key. The test reads the loaded state, checks
 * that the list can render every row, then switches tabs.
 */
package my.beeline.hub.ui.onboarding

import android.os.Looper
import localization.Translator
import my.beeline.hub.data.repository.core.OnboardingRepositoryImpl
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.onboarding.viewholder.OnboardingViewHolderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    @Test
    fun firstClientTypeLoadsRowsTheListCanShowAndATabSwitchesIt() {
        val viewModel = OnboardingViewModel(OnboardingRepositoryImpl(Translator { key -> key }), Router())
        // Lets the loading started by the constructor finish on the main looper before the state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val first = viewModel.getState().value as OnboardingViewState.Success
        assertEquals(3, first.tabs.size)
        assertEquals("android.onboarding.tab_title_mobile", first.selectedOnboarding.id)
        // Every row has a holder in the list's factory.
        val models = OnboardingViewHolderFactory().models.toList()
        assertTrue(first.selectedOnboarding.items.all { it.javaClass in models })

        // Index 2 of the three tabs selects the b2b one.
        viewModel.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        val b2b = viewModel.getState().value as OnboardingViewState.Success
        assertEquals("android.onboarding.tab_title_b2b", b2b.selectedOnboarding.id)
    }
}
