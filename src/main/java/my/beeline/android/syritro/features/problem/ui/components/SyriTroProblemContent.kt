/*
 * Lays out a full-screen problem state: a thin top divider, a padded middle column, and an
 * optional button at the bottom. The middle column shows an image, a title, an optional
 * description and a lazy list that holds a spacer item and then the caller's content. The outer
 * column uses SpaceBetween and the middle column takes weight(1f), so all leftover height goes to
 * the middle and the button is pushed to the bottom edge. A private preview calls the layout with
 * sample values.
 */
package my.beeline.android.syritro.features.problem.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * A null or empty description or actionButtonText hides its view, so the caller can omit either.
 */
@Composable
internal fun SyriTroProblemContent(
    @DrawableRes
    drawableRes: Int,
    title: String,
    description: String? = null,
    actionButtonText: String? = null,
    onActionButtonClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Divider(color = InitiumTheme.colors.borderColors.default, thickness = 1.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // This padding is applied only to the image, giving a 16dp gap between the image and
            // the title.
            val modifier = Modifier.padding(bottom = 16.dp)

            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = "Blocked",
                modifier = modifier
            )

            Text(
                text = title,
                fontSize = 20.sp,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.h4
            )

            // An empty string counts as absent here, so no text and no 8dp top gap are drawn.
            if (description != null && description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 8.dp),
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }

            // A 24dp spacer item always comes before the caller's content.
            LazyColumn {
                item(content = SpacerItemLambda.lambda1)
                // The caller's content is added as one lazy item, placed after the spacer item.
                item { content() }
            }
        }
        // Same rule as the description: when the text is blank, no button is shown and
        // onActionButtonClick can never fire.
        if (actionButtonText != null && actionButtonText.isNotEmpty()) {
            InitiumStandardButton(
                text = actionButtonText,
                onClick = onActionButtonClick,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
            )
        }
    }
}

@Composable
private fun SyriTroProblemContentPreview() {
    // Both optional texts are set, so the description and the button branches are both taken.
    SyriTroProblemContent(
        drawableRes = 0,
        title = "title",
        description = "description",
        actionButtonText = "actionButtonText",
        onActionButtonClick = {},
        content = {}
    )
}
