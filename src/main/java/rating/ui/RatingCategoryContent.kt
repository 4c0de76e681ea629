/*
 * Shows the selected survey question and its answers as wrapping chips, and for a custom answer
 * adds a text field. Tapping a chip sends that answer, or null if it was already selected, to
 * component.updateAnswer. The screen then draws from the uiState it gets back. Edits in the custom
 * field go to component.updateText and set a local flag. A LaunchedEffect picks up that flag and
 * scrolls the shared scrollState to the bottom.
 */
package rating.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.rating.api.models.SurveyAnswer
import rating.SurveyDialog.SurveyState
import app.rating2.RatingDialogComponent
import theme.AppTheme
import app.designsystem.text.Text

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RatingCategoryContent(
    uiState: SurveyState,
    component: RatingDialogComponent,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // The text field's onValueChange sets this flag to true, and the LaunchedEffect below consumes
    // it and clears it again.
    val scrollToBottom = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.selectedQuestion?.text ?: "",
            style = InitiumTheme.typography.h4,
        )
        FlowRow(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Read once per composition, and each chip compares it to its own answer with == to
            // choose its background and its tap action.
            val selectedAnswer: SurveyAnswer? = uiState.selectedAnswer
            uiState.selectedQuestion?.answers?.forEach { answer ->
                Text(
                    modifier = Modifier
                        .clip(AppTheme.shapes.medium)
                        .background(
                            color = if (selectedAnswer == answer) AppTheme.colors.action.pressedColor.hoveredColor else AppTheme.colors.surface.lvl1.lvl2.background,
                            shape = AppTheme.shapes.medium
                        )
                        .clickable(
                            onClick = {
                                if (selectedAnswer == answer) {
                                    // Tapping the chip that is already selected clears the
                                    // selection.
                                    component.updateAnswer(null)
                                } else {
                                    // Tapping any other chip replaces the selection. Only one
                                    // answer can be selected at a time.
                                    component.updateAnswer(answer)
                                }
                            }
                        )
                        .padding(12.dp),
                    text = answer.text,
                    style = AppTheme.typography.body2Semibold,
                )
            }
        }
        // A null selection is not equal to true, so with no answer the custom field is hidden as
        // well.
        if (uiState.selectedAnswer?.isCustom == true) {
            RatingCustomContent(
                title = uiState.titleDetails,
                placeholder = uiState.fillMe,
                value = uiState.customText,
                onValueChange = {
                    component.updateText(it)
                    scrollToBottom.value = true
                }
            )
        } else {
            // Runs during composition whenever the selected answer is missing or not custom. Text
            // typed into the custom field is therefore cleared once the user switches to a
            // non-custom answer or deselects.
            component.updateText("")
        }
    }
    // Keyed on the flag's value, so only a change from false to true starts a scroll. Setting it
    // back to false afterwards lets the next edit trigger another scroll. The run caused by that
    // reset does nothing.
    LaunchedEffect(scrollToBottom.value) {
        if (scrollToBottom.value) {
            // maxValue is the furthest scroll offset, so the custom text field stays visible as it
            // grows.
            scrollState.animateScrollTo(scrollState.maxValue)
            scrollToBottom.value = false
        }
    }
}
