/*
 * Maps each Resource status onto the swipe-refresh spinner. On success it also updates the stored
 * preferences and navigates to the main screen. It is invoked as a plain function of Resource.
 */
package app.accountchange

import app.binding2.RecyclerRefreshBinding
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.main.MainScreen

class ResourceStatusHandler(
    private val binding: RecyclerRefreshBinding,
    private val viewModel: AccountChangeViewModel,
    private val fragment: ChangeAccountFragment
) : Function1<Resource, Unit> {
    override fun invoke(resource: Resource) {
        when (resource.status) {
            Status.ERROR -> binding.refreshLayout.isRefreshing = false
            Status.SUCCESS -> {
                binding.refreshLayout.isRefreshing = false
                viewModel.preferences.apply {
                    // If the account selected in the fragment was the current sub-account,
                    // subAccount falls back to phoneNumber. The dashboard is cleared in either
                    // case before navigating.
                    if (subAccount == fragment.viewModel.selectedAccount) {
                        subAccount = phoneNumber
                    }
                    dashboard = null
                }
                fragment.navigator.value.navigate(MainScreen())
            }
            Status.LOADING -> binding.refreshLayout.isRefreshing = true
        }
    }
}
