/*
 * Renders a fixed-size balance card from a BalanceComponent state and draws nothing at all when
 * the balance is in error. Inside the card, a balance area and a footer each show a shimmer
 * placeholder while loading and real content on success, sharing the height through weights.
 * Balance and card-attach states are switched on independently, so one part can load while the
 * other shows content. Visibility and attach toggles are not handled here but passed up through
 * the two callbacks. The previews keep their own remembered state instead of a component.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import balance.widgets.BalanceCardContentShimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceState
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.CardAttachState

@Composable
fun BalanceCard(
    model: BalanceComponent.State,
    onBalanceVisibilityListener:(isVisible: Boolean) -> Unit,
    onCardAttachStateChanged: (clicked: Boolean) -> Unit,
    modifier:Modifier = Modifier
) {
    // Returning before Card means an error leaves no empty card space, and the caller's modifier
    // is never applied.
    when(model.balance){
        is BalanceState.Error ->{
            //nothing to show on error
            return
        }
        else->{
            // The fixed 320 by 200 dp size overrides any size in the caller's modifier only where
            // it comes later in the chain.
            Card(
                modifier=modifier
                    .width(320.dp)
                    .height(200.dp),
                shape = InitiumTheme.shapes.medium,
                backgroundColor = InitiumTheme.colors.backgroundColors.secondary,
                contentColor = Color.Transparent,
                elevation = 0.dp,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Error has already returned above, so the else branch here only covers any
                    // remaining BalanceState subtypes and leaves the top area empty.
                    when(val balanceState= model.balance){
                        is BalanceState.Loading -> {
                            BalanceCardContentShimmer(
                                modifier = Modifier.weight(0.8f)
                            )
                        }
                        is BalanceState.Success->{
                            // Weights 0.8 and 0.2 split the 199 dp left after the spacer into
                            // about 159 and 40 dp; if the footer is absent, this lone weighted
                            // child takes all 199 dp.
                            BalanceCardContent(
                                model = balanceState.balance,
                                modifier = Modifier.weight(0.8f),
                                visible = model.balanceIsVisible,
                                onBalanceVisibilityChanged = onBalanceVisibilityListener
                            )
                        }
                        else->{}
                    }
                    // A 1 dp transparent gap lets the card's secondary background show between the
                    // balance area and footer.
                    Spacer(
                        modifier = Modifier.height(1.dp).background(Color.Transparent)
                    )
                    // The footer's state is read separately from the balance state, so it can
                    // still be loading while the balance shows content.
                    when(val bindCardState = model.cardAttachState){
                        is CardAttachState.Loading->{
                            BalanceFooterShimmer(
                                modifier = Modifier.weight(0.2f)
                            )
                        }
                        is CardAttachState.Success->{
                            BalanceFooter(
                                checked = bindCardState.isAttached,
                                label = bindCardState.label,
                                onCardAttachStateChanged = onCardAttachStateChanged,
                                modifier = Modifier.weight(0.2f)
                            )
                        }
                        else->{}
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun BalanceCardVisiblePreview() {
    // Remembered state stands in for the component so the preview's switch can be toggled
    // interactively.
    val balanceIsVisible = remember { mutableStateOf(true) }
    val isAttached = remember { mutableStateOf(true) }
    // footer label follows the attach state
    val label = if (isAttached.value)
        "\u041a\u0430\u0440\u0442\u0430 \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u043d\u0430 \u043a \u0431\u0430\u043b\u0430\u043d\u0441\u0443"
    else
        "\u041f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c \u043a\u043e\u0448\u0435\u043b\u0435\u043a \u043a \u0431\u0430\u043b\u0430\u043d\u0441\u0443"
    InitiumTheme {
        // Only the footer is drawn, and each toggle writes isAttached, which recomposes and swaps
        // the label.
        BalanceFooter(
            checked = isAttached.value,
            label = label,
            onCardAttachStateChanged = { isAttached.value = it },
            modifier = Modifier
        )
    }
}

@Preview
@Composable
private fun BalanceCardShimmerPreview() {
    InitiumTheme {
        BalanceCardContentShimmer()
    }
}
