/*
 * Renders the ZenlaLin screen body from a presenter and its observed state. When the state marks
 * the feature as available, it shows a scrolling column with the balance card, whose contents come
 * from the presenter's router, and an optional FAQ block. Otherwise it shows an unavailable-status
 * view whose texts come from the same state. Because the State is read through a delegate, the
 * whole body recomposes whenever the presenter publishes a new state.
 */
package zenlalin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import balance.balanceCard
import my.beeline.hub.designsystem.foundation.InitiumTheme

public class B2BZenlaLinContentLambda(
    private val component: ZenlaLinPresenter,
    private val state: State<ZenlaLinPresenter.State>,
) {
    @Composable
    public operator fun invoke() {
        val contentState by state
        // This flag alone picks the branch, and faq and the unavailable texts are read only inside
        // their own branch.
        if (contentState.isZenlaLinAvailable) {
            // verticalScroll lets the column grow taller than the screen when the FAQ list is
            // long, while fillMaxSize keeps the background covering the whole screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(InitiumTheme.colors.backgroundColors.primary, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the bottom corners are rounded, 24dp each, while the FAQ block below rounds
                // all four.
                balanceCard(
                    component = component.getRouter(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = InitiumTheme.colors.surface.lvl1.fill.primary,
                            shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
                        ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // With a null faq, both the block and its trailing 16dp spacer are left out, which
                // leaves only the 8dp gap after the balance card.
                contentState.faq?.let {
                    ZenlaLinFaqBlock(
                        faqList = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = InitiumTheme.colors.surface.lvl1.fill.primary,
                                shape = RoundedCornerShape(24.dp),
                            ),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        } else {
            // The button on this view leaves the screen through onBackClicked rather than
            // reloading.
            UnavailableDataStatusContent(
                modifier = Modifier
                    .fillMaxSize()
                    .background(InitiumTheme.colors.backgroundColors.secondary, RectangleShape)
                    .padding(16.dp),
                title = contentState.appBarText,
                subtitle = contentState.returnToMainText,
                buttonText = contentState.localization.buttonText,
                onButtonClick = { component.onBackClicked() },
            )
        }
    }
}
