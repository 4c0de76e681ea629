/*
 * Renders the header with an account number, a bonus block showing 500, and the two-button actions
 * row passed to HeaderContent as its trailing lambda.
 */
package my.beeline.hub.feature.header

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.BonusInfoState
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo
import preview.BorrowMoneyConfirmAction

internal val HeaderContentBonusActionsPreviewFn =
    @Composable { HeaderContent(component = HeaderWithActionsComponentPreview) { HeaderContentActionsRowPreviewFn() } }

/**
 * Declared with get() and no backing field, so each read builds a fresh component and state.
 */
private val HeaderWithActionsComponentPreview get() = BorrowMoneyConfirmAction(
    state = HeaderComponent.State(
        accountInfo = HeaderAccountInfo(account = "+7 777 777 77 77"),
        bonusInfo = BonusInfoState(
            text = "500",
            link = "",
        ),
    ),
)
