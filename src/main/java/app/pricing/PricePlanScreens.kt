/*
 * Renders the price plan screen as a lazy list holding one tappable card. The screen collects the
 * view model's UI state flow into local Compose state, and each value the flow emits must be a
 * SolsaRixUiState. The card draws an icon and a one-line title over a description. Tapping the
 * card only calls the analytics callback passed in as sendAnalytics.
 */
@file:JvmName("PricePlanScreens")

package app.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import app.R
import app.dashboard.weldetec.SolsaRixUiState
import app.designsystem.text.Text
import app.theme.colors.LabelColors
import app.ui.cards.Card
import navigation4.Router
import theme.AppTheme
import theme.LocalAppColors

@Composable
fun FmcPricePlanScreen(
    modifier: Modifier,
    title: String,
    description: String,
    innerPadding: PaddingValues,
    router: Router,
    sendAnalytics: () -> Unit,
    viewModel: PricePlanViewModel,
) {
    // Starts as SolsaRixUiState() so the screen has a value before the flow emits; remember keeps
    // it across recompositions but not across leaving the composition.
    val offerUiState = remember { mutableStateOf(SolsaRixUiState()) }
    // Keyed on the flow instance, so collection restarts if uiState becomes a different flow and
    // stops when the screen leaves composition; any emission of another type makes the cast throw
    // inside this coroutine.
    LaunchedEffect(viewModel.uiState) {
        viewModel.uiState.collect { offerUiState.value = it as SolsaRixUiState }
    }
    // Padding comes before background here, so the inner padding area is left outside the lvl1
    // fill.
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surface.on.defaultColor.lvl1,
                RectangleShape
            ),
    ) {
        // A single item, so the list only scrolls if the card is taller than the viewport.
        item {
            PricePlanCard(
                title = title,
                subtitle = description,
                router = router,
                onClick = sendAnalytics
            )
        }
    }
}


@Composable
fun PricePlanCard(
    title: String,
    subtitle: String,
    router: Router,
    onClick: () -> Unit
) {
    // The card uses lvl2 so it stands out against the list's lvl1 background.
    val surfaceLvl2 = LocalAppColors.current.surface.on.defaultColor.lvl2
    val labelColors: LabelColors = AppTheme.colors.label
    val actionBarTitleStyle = AppTheme.typography.heading
    val actionBarMainStyle = AppTheme.typography.body

    // Clipping before clickable keeps the press indication inside the same 15 dp rounded corners
    // that the card shape draws; the card is at least 150 dp tall.
    Card(
        modifier = Modifier
            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
            .defaultMinSize(minHeight = 150.dp)
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(15.dp),
        containerColor = surfaceLvl2
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Image(
                    painter = painterResource(R.drawable.error),
                    contentDescription = null,
                )

                // Padding on a zero-size spacer pads both sides, so the gap between icon and title
                // is 7 + 7 = 14 dp.
                Spacer(modifier = Modifier.padding(7.dp))

                // With fillMaxWidth and maxLines = 1, a long title is cut to a single line instead
                // of wrapping.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = labelColors.primary,
                    style = actionBarTitleStyle,
                    maxLines = 1
                )
            }

            // As above, 4 dp of padding on each side gives an 8 dp vertical gap between title and
            // description.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
            )

            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = labelColors.paragraph,
                style = actionBarMainStyle
            )
        }
    }
}
