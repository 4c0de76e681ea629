/*
 * Draws the borrow-money info screen from values passed in by the caller. The layout has a top bar
 * with a back action and title, a continue button fixed at the bottom, and a body with a subtitle
 * above one row per BorrowMoneyInfo item. IconText turns each item's BorrowMoneyIcon into a
 * painter and lays out that row. The screen holds no state, so the two callbacks are the only way
 * it reports user actions.
 */
package borrowmoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.collections.ImmutableList
import designsystem.icon.Icon
import app.designsystem.icons.ClockOutlinedIcon
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import borrowmoney.BorrowMoneyViewModel.BorrowMoneyIcon
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import scaffold.Scaffold
import ui.divider.Divider

/**
 * Shows every item in the order the list gives it. An empty list leaves only the subtitle in the
 * body.
 */
@Composable
fun BorrowMoneyInfoScreen(
    title: String,
    subTitle: String,
    items: ImmutableList<BorrowMoneyInfo>,
    buttonTitle: String,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold passes its bar sizes as paddingValues. The body applies them first so its
    // content is not hidden under the top bar or the bottom button.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // onBack is not called directly here; it is passed to AddAccountClickListener
                // inside the navBack slot.
                InitiumTopAppBar(
                    navBack = { AddAccountClickListener(onBack) },
                    header = { InfoTextComposable(title) }
                )
                // A 1dp divider under the app bar separates the header from the scrolling body.
                Divider(thickness = 1.dp, color = InitiumTheme.colors.border.primary)
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier.padding(bottom = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The button stretches full width with 16dp side insets, and the surrounding Box
                // adds 24dp below it.
                InitiumStandardButton(
                    buttonTitle,
                    onContinue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }

        }
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = subTitle, style = InitiumTheme.typography.body1)
            Spacer(modifier = Modifier.height(12.dp))
            // Each row gets 12dp vertical padding, so neighbouring rows are 24dp apart and the
            // first row starts 24dp below the subtitle, counting the 12dp spacer above.
            items.items.forEach { item ->
                IconText(item.icon, item.title, item.description, modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp))
            }
        }
    }
}

/**
 * Shows a decorative icon beside a title and a secondary-coloured description. The icon has no
 * content description, so screen readers read only the text.
 */
@Composable
fun IconText(icon: BorrowMoneyIcon, title: String, description: String, modifier: Modifier = Modifier) {
    // This when is used as a value, so it must cover every BorrowMoneyIcon. Adding a new enum
    // constant will not compile until a branch is added here. TIME uses a design-system icon,
    // while the other two load drawables.
    val iconPainter = when(icon) {
        BorrowMoneyIcon.TIME -> ClockOutlinedIcon
        BorrowMoneyIcon.PERCENT -> painterResource(R.drawable.ic_dollar_symbol_inside_a_circle)
        BorrowMoneyIcon.MONEY -> painterResource(R.drawable.ic_stroke)
    }
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The clip comes before the background so the fill takes the theme's medium shape. The
        // padding comes after it, so the fill extends 4dp past the glyph on each side.
        Icon(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .background(InitiumTheme.colors.background.neutral.fill.lvl2)
                .padding(4.dp)
        )
        // Title and description stack with no extra gap, and the Row centres this column
        // vertically against the icon.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, style = InitiumTheme.typography.title)
            Text(text = description, style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary))
        }
    }
}
