/*
 * Renders one rating category: a title picked by the positive or negative flag, a wrapping row of
 * tappable comment chips, and an extra text field. Chip selection is kept here as a set of ids,
 * and after each tap the whole set is sent to the component. When typing happens while the shared
 * ScrollState is not at its end, a local flag is raised, and the effect at the end of the function
 * scrolls to the bottom and clears it.
 */
package my.beeline.hub.feature.rating.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.rating.api.RatingComponent

@Composable
internal fun RatingCategoryContent(
    isPositive: Boolean,
    uiState: RatingComponent.State,
    component: RatingComponent,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // True means a scroll to the bottom is pending; only the LaunchedEffect below acts on it.
    val additionalTextFocused = remember { mutableStateOf(false) }
    // Selection is held only in this composition and starts empty; it is not read from uiState.
    val selectedCommentIds = remember { mutableStateOf(setOf<Int>()) }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = if (isPositive) uiState.positiveCategoryTitle else uiState.negativeCategoryTitle,
            modifier = Modifier.fillMaxWidth(),
            style = InitiumTheme.typography.h4
        )

        FlowRow(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            uiState.comments.forEach { comment ->
                Text(
                    comment.comment,
                    modifier = Modifier
                        .background(
                            if (selectedCommentIds.value.contains(comment.id)) {
                                // The background follows set membership, so the recomposition
                                // after a tap swaps the chip colour.
                                InitiumTheme.colors.buttonColors.neutralHover
                            } else {
                                InitiumTheme.colors.surfaceColors.onPrimary
                            },
                            shape = InitiumTheme.shapes.medium
                        )
                        .padding(12.dp)
                        .clickable {
                            // This toggles the id: with {1, 3}, tapping 3 gives {1} and tapping 2
                            // gives {1, 2}.
                            selectedCommentIds.value = if (selectedCommentIds.value.contains(comment.id)) {
                                selectedCommentIds.value - comment.id
                            } else {
                                selectedCommentIds.value + comment.id
                            }

                            // This sends the whole updated selection in insertion order, not just
                            // the id that changed.
                            component.onCommentSelected(selectedCommentIds.value.toList())
                        },
                    style = InitiumTheme.typography.body2Medium
                )
            }
        }

        RatingAdditionalContent(
            uiState.titleDetails,
            uiState.fillMe,
            uiState.additionalText,
            onTextChanged = { text ->
                // Scroll to the bottom while typing unless already there
                val isNotAtBottom = scrollState.maxValue != scrollState.value
                additionalTextFocused.value = isNotAtBottom
                component.onAdditionalTextChanged(text)
            }
        )
    }

    // The effect is keyed on the flag, so it relaunches whenever the flag flips.
    LaunchedEffect(additionalTextFocused.value) {
        if (additionalTextFocused.value) {
            scrollState.animateScrollTo(
                scrollState.maxValue
            )

            // Clearing the flag changes the key back, so the next keystroke away from the bottom
            // can raise it and trigger a new scroll.
            additionalTextFocused.value = false
        }
    }
}
