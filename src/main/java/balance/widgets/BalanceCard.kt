/*
 * Draws the balance card as a fixed 320 by 220 dp card whose body depends on
 * BalanceComponent.BalanceState. While either loading flag is set it shows shimmer placeholders.
 * Once both the balance and the attach state are known, it shows the balance content, a divider,
 * the attach footer and, when the card is not attached, an info box. Otherwise the card stays
 * empty. The component holds no state: every flag comes from the state, and every user action goes
 * straight back out through the callbacks.
 */
package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.cards.Card
import my.beeline.hub.designsystem.foundation.InitiumTheme
import simply.balance.BalanceComponent

@Composable
internal fun BalanceCard(
    state: BalanceComponent.BalanceState,
    onBalanceVisibilityListener: (Boolean) -> Unit,
    onCardAttachStateChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showAttachInfo: () -> Unit,
) {
    // onClick is null, so the card itself reacts to no taps and only its children handle input.
    Card (
        modifier = modifier.size(width = 320.dp, height = 220.dp),
        shape = InitiumTheme.shapes.large,
        color = InitiumTheme.colors.surface.lvl1.background.color,
        borderColor = Color.Transparent,
        onClick = null,
    ) {
        Column (
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when {
                // Loading is checked first, so the shimmer wins even when balance data is already
                // present, for example during a reload.
                state.cardAttachStateIsLoading || state.balanceIsLoading -> {
                    BalanceCardShimmer()
                    // This transparent 1 dp gap keeps the same spacing as the divider in the
                    // loaded layout.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .background(color = Color.Transparent, shape = RectangleShape)
                    )
                    BalanceFooterShimmer()
                }
                // Both values must be non-null. If the balance has loaded but the attach state is
                // still null, the else branch leaves the card blank.
                state.balance != null && state.cardIsAttached != null -> {
                    // The attach flag is read once, so the height, the footer and the info box all
                    // use the same value.
                    val cardIsAttachedLocal = state.cardIsAttached
                    // Attached cards get 180 dp of content and unattached ones 140 dp, which
                    // leaves room for the info box below the footer.
                    BalanceCardContent(
                        balance = state.balance,
                        balanceIsVisible = state.balanceIsVisible,
                        onBalanceVisibilityListener = onBalanceVisibilityListener,
                        modifier = Modifier.height(if (cardIsAttachedLocal) 180.dp else 140.dp),
                    )
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(1f)
                            .background(
                                color = if (InitiumTheme.isDarkTheme) {
                                    InitiumTheme.colors.border.divider
                                } else {
                                    InitiumTheme.colors.backgroundColors.primary
                                },
                                shape = RectangleShape
                            )
                    )
                    BalanceFooter(
                        label = state.cardAttachLabel,
                        onCardAttachStateChanged = onCardAttachStateChanged,
                        cardIsAttached = cardIsAttachedLocal
                    )
                    // The info box appears only for an unattached card and takes whatever space
                    // remains.
                    if (!cardIsAttachedLocal) {
                        val attachText = state.showAttachInfoText
                        // The arrow points down while the info is hidden: attachInfoIsShowed false
                        // gives isArrowDown true.
                        val isArrowDown = !state.attachInfoIsShowed
                        MoreAttachInfoBox(
                            modifier = Modifier.fillMaxSize(1f),
                            attachText = attachText,
                            isArrowDown = isArrowDown,
                            onClick = showAttachInfo
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
