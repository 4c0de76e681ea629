package my.beeline.hub.feature.header

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo
import preview.BorrowMoneyConfirmAction

/**
 * Renders the header with only an account number, without a bonus block
 * or trailing actions.
 */
internal val HeaderContentAccountPreviewFn =
    @Composable { HeaderContent(component = HeaderComponentPreview) }

/**
 * A getter, not a stored value, so each access builds a new preview component with fresh state.
 */
private val HeaderComponentPreview get() = BorrowMoneyConfirmAction(
    state = HeaderComponent.State(
        accountInfo = HeaderAccountInfo(account = "+7 777 777 77 77"),
    ),
)
