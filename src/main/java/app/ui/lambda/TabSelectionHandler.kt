/*
 * Sets what a tab tap does to the showcase catalog: any other tab closes it, tapping showcase
 * while already on it toggles it, and switching to showcase leaves it unchanged.
 */
package app.ui.lambda

import main.navigation.MainTab

class TabSelectionHandler(
        private val viewModel: MainNavigationViewModel,
        private val selectedTab: MainTab
) {

    suspend fun onTabSelected() {
        val catalogStore = viewModel.shared.catalogStore.observer
        // This must be read before currentTab is set to the tapped tab, or the first tap on
        // showcase would toggle the catalog.
        val currentTab = viewModel.currentTab

        if (selectedTab != MainTab.SHOWCASE) {
            catalogStore.close()
        } else if (currentTab == selectedTab) {
            // Re-selecting the showcase tab toggles the catalog
            catalogStore.toggle()
        }
    }
}
