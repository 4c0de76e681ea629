/*
 * Draws a lazy list holding a single clickable card with a title and a description. The fragment
 * supplies the text, the router and an analytics callback. A tap runs the callback first and then
 * exits through the router.
 */
package my.beeline.hub.ui.weldetec.constructor.priceplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.navigation.Router

@Composable
fun FmcPricePlanScreen(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    innerPadding: PaddingValues,
    router: Router,
    sendAnalytics: () -> Unit
) {
    // The scaffold's inner padding is applied first, so the list starts below the top bar instead
    // of under it.
    LazyColumn(
        modifier = modifier
            .padding(innerPadding)
            .fillMaxWidth()
    ) {
        item {
            PricePlanCard(
                title = title,
                description = description,
                router = router,
                sendAnalytics = sendAnalytics
            )
        }
    }
}

@Composable
private fun PricePlanCard(
    title: String,
    description: String,
    router: Router,
    sendAnalytics: () -> Unit
) {
    // The outer padding comes before clip and clickable, so the 16dp margin is not clickable. The
    // clip keeps the click ripple inside the 15dp rounded corners. heightIn caps the card at
    // 150dp, so a long description is cut off rather than growing the card.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .heightIn(max = 150.dp)
            .clip(RoundedCornerShape(15.dp))
            .clickable {
                // The analytics callback runs before exit, so the event is sent while this screen
                // is still shown.
                sendAnalytics()
                router.exit()
            },
        shape = RoundedCornerShape(15.dp),
        backgroundColor = InitiumTheme.colors.backgroundColors.primary
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title)
            Text(text = description)
        }
    }
}

@Preview
@Composable
private fun PreviewFmcPricePlanScreen() {
    // Uses a fresh Router and a no-op analytics callback, so the preview renders without any
    // navigation or tracking.
    FmcPricePlanScreen(
        title = "Тарифный конструктор",
        description = "Включите в тариф только то, что нужно, и НЕ ПЛАТИТЕ ЛИШНЕГО!",
        innerPadding = PaddingValues(start = 0.dp),
        router = Router(),
        sendAnalytics = {}
    )
}
