/*
 * Renders the header with an account number and a bonus block showing 1200, without passing any
 * trailing actions to HeaderContent.
 */
package my.beeline.hub.feature.header

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.BonusInfoState
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo
import preview.BorrowMoneyConfirmAction

internal val HeaderContentBonusPreviewFn =
    @Composable { HeaderContent(component = HeaderWithBonusComponentPreview) }

/**
 * Declared with get(), so every access constructs a new component rather than reusing one.
 */
private val HeaderWithBonusComponentPreview get() = BorrowMoneyConfirmAction(
    state = HeaderComponent.State(
        accountInfo = HeaderAccountInfo(account = "+7 777 777 77 77"),
        bonusInfo = BonusInfoState(
            text = "1200",
            link = "",
        ),
    ),
)
