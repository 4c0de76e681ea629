/*
 * Lays out the borrow-money info page with a Material Scaffold, taking all colours and type from
 * InitiumTheme: the top bar and its divider share one Column slot, the button is the bottom bar,
 * and the question and its rows fill the body between them. The screen holds no state; every text
 * and both actions come from the caller, and IconText draws each row.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList

/**
 * The borrow-money info page: a top bar with back, the question, one row per info entry and the
 * call-to-action button at the bottom.
 */
@Composable
fun BorrowMoneyInfoScreen(
    title: String,
    question: String,
    infoList: ImmutableList<BorrowMoneyInfo>,
    cta: String,
    ctaAction: () -> Unit,
    backAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold passes the space its bars take as paddingValues. The body applies that padding
    // before fillMaxSize and its own 16dp, so the question and rows never slide under the top bar
    // or the button.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // Tapping the navigation icon only calls backAction; the screen does not navigate
                // by itself.
                InitiumTopAppBar(
                    title = { Text(text = title, style = InitiumTheme.typography.h4) },
                    navigationIcon = { IconButton(onClick = backAction, content = BorrowMoneyBackIconLambda.instance) },
                )
                Divider(thickness = 1.dp, color = InitiumTheme.colors.borderColors.default)
            }
        },
        bottomBar = {
            InitiumStandardButton(
                text = cta,
                onClick = ctaAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            )
        },
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Text(text = question, style = InitiumTheme.typography.body1, color = InitiumTheme.colors.textColors.primary)
            // Rows follow the list's order, with 12dp above and below each one; an empty list
            // leaves only the question.
            infoList.value.forEach { info ->
                IconText(
                    icon = info.icon,
                    title = info.title,
                    subtitle = info.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}

/**
 * One info row: the icon beside a title over a secondary subtitle.
 */
@Composable
fun IconText(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // The icon and the text stand 16dp apart and are centred vertically, so the icon lines up with
    // the middle of the two-line text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title and subtitle carry the meaning.
        Image(painter = painterResource(id = icon), contentDescription = null)
        Column {
            Text(text = title, style = InitiumTheme.typography.subtitle1Medium, color = InitiumTheme.colors.textColors.primary)
            Text(text = subtitle, style = InitiumTheme.typography.body2, color = InitiumTheme.colors.textColors.secondary)
        }
    }
}
