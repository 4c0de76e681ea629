/*
 * Hosts the golden-numbers screen: it collects the component's state flow into Compose state,
 * starts effect handling, and fills a scaffold with a top bar and GoldenNumbersContent. It also
 * holds the area header, number row and bottom button that the content uses. Selection works by
 * id: a number row compares its own id with the selected id to choose its background, and reports
 * its id and display text when tapped.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import my.beeline.selfservice.entity.Area
import my.beeline.selfservice.entity.NumberItem
import theme.AppTheme

@Composable
fun GoldenNumbersScreen(
    component: GoldenNumbersComponent,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val state = component.stateFlow.collectAsState()
    // handleEffects runs in a coroutine tied to this composition. It is cancelled when the screen
    // leaves and restarted only if the component.effects instance changes, not on recomposition.
    LaunchedEffect(component.effects) {
        component.handleEffects()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = state.value.localization.title,
                onBack = { component.onBack() }
            )
        },
        content = { paddingValues ->
            GoldenNumbersContent(paddingValues, state, component, context)
        },
    )
}
@Composable
fun HeaderBody(area: Area, text: String, modifier: Modifier = Modifier,) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
        ) {
        Text(text = text,
            modifier = Modifier.weight(1F),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title)
        // Tenge price with spaces as thousands separators
        val format = DecimalFormat("#,### ₸")
        // With no fraction digits the price is rounded to a whole number, and the grouping symbol
        // comes from the default locale; where that symbol is a comma, 1500000 becomes "1,500,000
        // ₸" and then "1 500 000 ₸".
        val price = format.format(area.price).replace(',', ' ')
        Text(text = price,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.title
        )
    }
}
@Composable
fun NumberBody(
    item: NumberItem,
    onSelect: (Int, String) -> Unit,
    id: Int,
    modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(
                if (id == item.id) {
                    InitiumTheme.colors.accent.primary.background
                } else {
                    InitiumTheme.colors.background.default
                },
                AppTheme.shapes.medium
            )
            .clickable { onSelect(item.id, item.displayCtn) }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(text = item.displayCtn,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body
        )
    }

}
@Composable
fun ContinueButton(text: String, onClick: () -> Unit, modifier: Modifier,) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.background.secondary)
            .padding(top = 12.dp, bottom = 32.dp)
            .padding(horizontal = 16.dp),
    ) {
        StandardButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
