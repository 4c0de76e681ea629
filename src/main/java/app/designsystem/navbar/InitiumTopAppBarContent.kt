/*
 * Fills an existing Row with three slots in order: a leading navigation icon or spacer, a title
 * that takes the leftover width, and trailing actions aligned to the end.
 */
package app.designsystem.navbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.ProvideTextStyle

@Composable
fun RowScope.InitiumTopAppBarContent(
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit
) {
    // Without a navigation icon only a leading spacer is shown
    if (navigationIcon == null) Spacer(Dimens.horizontalPadding)
    else Row(
        Dimens.itemModifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) { navigationIcon() }


    // weight(1f) gives the title whatever width remains after the unweighted icon and actions are
    // measured: in a 360 dp row with a 48 dp icon and 96 dp actions, the title gets 216 dp.
    Row(
        Modifier
            .fillMaxHeight()
            .weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(InitiumTheme.typography.h4, title)
    }
    Row(Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        content = actions
    )
}
