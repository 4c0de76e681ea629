/*
 * Decides which bottom navigation tabs the main screen shows, and in what order, from the stored
 * access type, the sub-account flag and the FMC constructor experiment. Tabs are appended in a
 * fixed order and the start tab is chosen afterwards.
 */
package my.beeline.hub.ui.main.domain

import tariff.AccessType
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.experiments.isEnabled
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.weldetec.FmcConstructorDevExperiment
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTab
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.domain.model.MainNavigationInfo

class CreateMainNavigationInfoUseCase(
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager
) {

    fun execute(): MainNavigationInfo {
        val tabs = mutableListOf<MainBottomNavigationTab>()
        val isFmcDevExperimentEnabled = FmcConstructorDevExperiment.isEnabled()

        // Only FTTB and B2B hide the showcase; every other access type shows it.
        val hasFttb = preferences.viewType == AccessType.FTTB
        val hasShowcase = !(preferences.viewType == AccessType.B2B || preferences.viewType == AccessType.FTTB)

        if (hasShowcase) {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.SHOWCASE,
                    title = localizationManager.getString("android.tab.show_case")
                )
            )
        }

        // FTTB users in the experiment get the FMC dashboard; everyone else gets the regular
        // dashboard, titled for FTTB or mobile.
        if (hasFttb && isFmcDevExperimentEnabled) {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.FMC_DASHBOARD,
                    title = localizationManager.getString("android.tab.fmc.main")
                )
            )
        } else {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.DASHBOARD,
                    title = if (hasFttb) {
                        localizationManager.getString("android.tab.profile.fttb")
                    } else {
                        localizationManager.getString("android.tab.profile.mobile")
                    }
                )
            )
        }

        // Details are hidden for FTTB whether or not the experiment is on.
        if (!hasFttb) {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.DETAILS,
                    title = localizationManager.getString("android.tab.detailing")
                )
            )
        }

        if (isFmcDevExperimentEnabled && hasFttb) {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.FMC_PRICE_PLAN,
                    title = localizationManager.getString("android.tab.fmc.price.plan")
                )
            )
        }

        // The simply tab needs the showcase conditions and a main account, so sub-accounts never
        // see it.
        if (hasShowcase && !preferences.isSubAccount) {
            tabs.add(
                MainBottomNavigationTab(
                    type = MainBottomNavigationTabType.SIMPLY,
                    title = localizationManager.getString("tab.simply")
                )
            )
        }

        // Messages is always added last, so with the dashboard tab the list is never empty and
        // first() below cannot throw.
        tabs.add(
            MainBottomNavigationTab(
                type = MainBottomNavigationTabType.MESSAGES,
                title = localizationManager.getString("android.tab.messages")
            )
        )

        val immutableTabs = tabs.toList()

        // Example: a mobile main account gives SHOWCASE, DASHBOARD, DETAILS, SIMPLY, MESSAGES and
        // starts on SHOWCASE. FTTB in the experiment gives FMC_DASHBOARD, FMC_PRICE_PLAN, MESSAGES
        // and starts on FMC_DASHBOARD. B2B starts on DASHBOARD.
        val initialType = if (immutableTabs.any { it.type == MainBottomNavigationTabType.SHOWCASE }) {
            MainBottomNavigationTabType.SHOWCASE
        } else {
            immutableTabs.first().type
        }

        return MainNavigationInfo(
            tabs = immutableTabs,
            initialTabType = initialType
        )
    }
}
