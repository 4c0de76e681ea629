/*
 * Preview header whose state carries only an account string, the same fixed phone number the
 * preview dashboard uses; account and bonus taps do nothing.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo

internal class PreviewHeaderComponent : HeaderComponent {

    /**
     * Only the account is set.
     */
    override val state: MutableStateFlow<HeaderComponent.State> = MutableStateFlow(
        HeaderComponent.State(
            accountInfo = HeaderAccountInfo(
                account = "+7 777 777 77 77",
            ),
        )
    )

    override fun onAccountClick() {
        /* no-op */
    }

    override fun onBonusClick() {
        /* no-op */
    }
}
