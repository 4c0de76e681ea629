package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.HeaderComponent

/**
 * Header of the previews: shows the given state and ignores the account and bonus clicks.
 */
internal class BorrowMoneyConfirmAction(
    state: HeaderComponent.State,
) : HeaderComponent {

    override val state: StateFlow<HeaderComponent.State> = MutableStateFlow(state)

    override fun onAccountClick() {
        /* no-op */
    }

    override fun onBonusClick() {
        /* no-op */
    }
}
