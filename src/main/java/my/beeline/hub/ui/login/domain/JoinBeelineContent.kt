/*
 * Builds the join-Beeline sheet from localized texts only; the composable holds no state and
 * reports each choice through its callback.
 */
package my.beeline.hub.ui.login.domain

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The join-Beeline sheet: the prompt and one row per way to join. A row's index is what
 * [onButtonClicked] gets: 0 buying a number with delivery, 1 an eSIM, 2 porting a number.
 */
@Composable
fun JoinBeelineContent(
    localization: JoinBeelineLocalization,
    modifier: Modifier = Modifier,
    onButtonClicked: (Int) -> Unit,
) {
    // The order of this list fixes the indexes passed to onButtonClicked, so reordering it changes
    // which way a caller handles; a new way appended here would get index 3.
    val ways = listOf(
        JoinBeeline(localization.buyNumberTitle, localization.buyNumberDescription),
        JoinBeeline(localization.esimTitle, localization.esimDescription),
        JoinBeeline(localization.portNumberTitle, localization.portNumberDescription),
    )
    // The vertical padding is added after whatever the caller's modifier already holds.
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Text(
            text = localization.chooseMethod,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
        )
        // The whole row, padding included, is the click target; the index comes from
        // forEachIndexed, so the eSIM row reports 1.
        ways.forEachIndexed { index, way ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onButtonClicked(index) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(
                    text = way.title,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.subtitle1Medium,
                )
                // The description is drawn under the title in the secondary text colour, while the
                // title uses the primary one.
                Text(
                    text = way.desc,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2,
                )
            }
        }
    }
}
