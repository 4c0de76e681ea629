/*
 * Lays out a success screen: an image at the top, then a scrollable rounded card holding the
 * state's title, subtitle, three numbered steps and a button at its bottom. StepItem draws each
 * step as a numbered badge beside the step text, with an optional dashed connector under the
 * badge. The JvmName annotation fixes the name of the generated facade class that Java callers
 * see.
 */
@file:JvmName("MnpMessagesKt")

package mnp.message

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import spacer.SpacerComponent
import scaffold.Scaffold

/**
 * Renders one step row: the left column stacks a 24 dp badge showing index and, only when
 * isSuccess is false, a 2 by 24 dp dashed line drawn by DashedLineDrawer; the text sits 16 dp to
 * the right, top-aligned with the badge.
 */
@Composable
fun StepItem(
    index: Int,
    text: String,
    isSuccess: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once so the badge fill and the dashed connector share the same accent color.
            val backgroundColor = AppTheme.colors.decorative.yellow.accent
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = backgroundColor,
                        shape = AppTheme.shapes.small
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = index.toString(),
                    color = AppTheme.colors.label.on.inverse,
                    style = AppTheme.typography.title
                )
            }
            if (!isSuccess) {
                Canvas(
                    modifier = Modifier
                        .width(2.dp)
                        .height(24.dp),
                    onDraw = DashedLineDrawer(backgroundColor)
                )
            }
        }
        SpacerComponent(Modifier.width(16.dp))
        Text(
            text = text,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
    }
}

/**
 * Fills the screen with a Scaffold and applies its padding values to the outer column, so all
 * content is inset by the scaffold's padding.
 */
@Composable
fun SuccessfulScreen(
    state: MessageComponent.State,
    modifier: Modifier = Modifier,
    onButtonClicked: () -> Unit
) = Scaffold(
    modifier = modifier.fillMaxSize()
) { paddingValues ->
  Column(Modifier.padding(paddingValues)) {
    Image(
        modifier = Modifier
            .padding(
                horizontal = 32.dp,
                vertical = 16.dp
            ),
        painter = painterResource(R.drawable.ic_success_mnp),
        contentDescription = null
    )
    // Takes the height left under the image and scrolls vertically, so the card can still be
    // reached on short screens.
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        val backgroundColor = AppTheme.colors.background.defaultColor
        // The card's 16 dp side and bottom padding comes before clip and background, so the
        // rounded surface in the default background color is inset from the screen edges.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .clip(AppTheme.shapes.medium)
                .background(backgroundColor)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 32.dp,
                        end = 32.dp,
                        top = 32.dp
                    )
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.title,
                    color = AppTheme.colors.label.positive,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline
                )
                SpacerComponent(Modifier.height(16.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.subTitle,
                    color = AppTheme.colors.label.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                SpacerComponent(Modifier.height(32.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Steps are read by position, with an empty string for any missing entry. A
                    // list of two items therefore renders the third row with blank text instead of
                    // throwing. Only step 1 passes isSuccess true, so steps 2 and 3 each draw the
                    // dashed connector.
                    StepItem(
                        index = 1,
                        text = state.steps.getOrElse(0) { "" },
                        isSuccess = true
                    )
                    StepItem(
                        index = 2,
                        text = state.steps.getOrElse(1) { "" },
                        isSuccess = false
                    )
                    StepItem(
                        index = 3,
                        text = state.steps.getOrElse(2) { "" },
                        isSuccess = false
                    )
                }
            }
            // Sits inside the card, below the steps column, and forwards clicks to
            // onButtonClicked.
            InitiumStandardButton(
                modifier = Modifier.padding(
                    horizontal = 32.dp,
                    vertical = 16.dp
                ),
                text = state.buttonText,
                onClick = onButtonClicked
            )
        }
    }
  }
}
