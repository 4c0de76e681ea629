/*
 * Checks which bottom tabs the main screen gets and which one opens first. Each test writes the
 * phone number, active sub-account and user type into real preferences and then runs the use case.
 * The localization stub returns every key unchanged, so tab titles come out as their keys.
 */
package my.beeline.hub.ui.main.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.DASHBOARD
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.DETAILS
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.FMC_DASHBOARD
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.FMC_PRICE_PLAN
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.MESSAGES
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.SHOWCASE
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType.SIMPLY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateMainNavigationInfoUseCaseTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val useCase = CreateMainNavigationInfoUseCase(preferences, object : LocalizationManager {
        override fun getString(key: String) = key
    })

    /**
     * The phone number is fixed and the sub-account defaults to the same number, so the default
     * case is the main account. The user type is saved for the active sub-account, and the result
     * pairs the tab types with the initial tab.
     */
    private fun tabsFor(userType: String, subAccount: String = "7011234567"): Pair<List<MainBottomNavigationTabType>, MainBottomNavigationTabType> {
        preferences.phoneNumber = "7011234567"
        preferences.subAccount = subAccount
        preferences.saveUserType(subAccount, userType)
        val info = useCase.execute()
        return info.tabs.map { it.type } to info.initialTabType
    }

    @Test
    fun aMobileUserOpensOnTheShowcaseAndGetsEveryMobileTab() {
        // A B2C mobile user on the main account gets five tabs and starts on the showcase.
        assertEquals(listOf(SHOWCASE, DASHBOARD, DETAILS, SIMPLY, MESSAGES) to SHOWCASE, tabsFor("MOBILE_B2C"))
        // Running again with the same preferences gives the same tabs, and the second one, the
        // dashboard, carries this key as its title.
        assertEquals("android.tab.profile.mobile", useCase.execute().tabs[1].title)
    }

    @Test
    fun aSubAccountGetsNoSimplyTab() {
        // Once the active sub-account differs from the phone number, SIMPLY drops out and the
        // other tabs keep their order.
        assertEquals(listOf(SHOWCASE, DASHBOARD, DETAILS, MESSAGES), tabsFor("MOBILE_B2C", subAccount = "7017654321").first)
    }

    @Test
    fun aB2BUserOpensOnTheDashboardWithoutShowcase() {
        // A B2B user loses both the showcase and SIMPLY and starts on the dashboard.
        assertEquals(listOf(DASHBOARD, DETAILS, MESSAGES) to DASHBOARD, tabsFor("MOBILE_B2B"))
    }

    @Test
    fun aFixedInternetUserGetsTheFmcTabsWhileTheConstructorExperimentIsOnByDefault() {
        // Nothing about the experiment is written to preferences, so this is the default case; a
        // fixed user gets the two FMC tabs plus messages and starts on the FMC dashboard.
        assertEquals(listOf(FMC_DASHBOARD, FMC_PRICE_PLAN, MESSAGES) to FMC_DASHBOARD, tabsFor("FIXED", subAccount = "0123456789"))
    }
}
