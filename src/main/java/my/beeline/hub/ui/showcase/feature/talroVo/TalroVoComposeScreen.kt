/*
 * Renders the sport showcase widget from the component's state flow. While loading it shows a
 * shimmer. Otherwise it shows a one-shot refresh snackbar, plus the widget layout when the content
 * allows it. Layout callbacks go straight to the component, except alarm clicks, which reach the
 * component first and then the caller's handler. Two previews render the loading fixture and the
 * content fixture.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.TalroVoLayout
import my.beeline.hub.ui.showcase.feature.talroVo.ui.TalroVoShimmerItem
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoRefreshData

@Composable
fun TalroVoComposeScreen(
    component: SportShowcaseComponent,
    onAlarmClick: (TalroVoEvent) -> Unit,
    modifier: Modifier = Modifier,
    showRefreshSnackBar: (TalroVoRefreshData) -> Unit,
) {
    // Collection pauses while the lifecycle is below started, so state is not read in the
    // background.
    val state by component.state.collectAsStateWithLifecycle()
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
    ) {
        // Loading hides everything else. A pending refresh result waits until loading ends before
        // its snackbar appears.
        if (state.isLoading) {
            TalroVoShimmerItem()
        } else {
            // A refresh result is shown once and then cleared; the effect is keyed on the result,
            // so a recomposition before the clearing takes effect does not repeat the snackbar.
            state.refreshResultData?.let { resultData ->
                LaunchedEffect(resultData) {
                    showRefreshSnackBar(resultData)
                    // The result is cleared only after it has been handed to the caller, so it
                    // cannot be lost before it is shown.
                    component.clearRefreshResult()
                }
            }
            // Nothing is drawn when content is null or showTalroVoWidget returns false, so the
            // surface stays empty and transparent.
            state.content?.takeIf { it.showTalroVoWidget() }?.let { content ->
                TalroVoLayout(
                    state = state,
                    content = content,
                    onTournamentGameClick = component::onTournamentGameClick,
                    onHighlightClick = component::onHighlightClick,
                    onHighlightAllItemClick = component::onHighlightAllItemClick,
                    onWidgetClick = component::onWidgetClick,
                    onAlarmClick = { event ->
                        component.onAlarmItemCLick(event)
                        onAlarmClick(event)
                    },
                )
            }
        }
    }
}

/**
 * Preview of the loading branch, which shows only the shimmer.
 */
@Preview(showBackground = true)
@Composable
private fun TalroVoLoadingPreview() {
    InitiumTheme { TalroVoLoadingLambda() }
}

/**
 * Preview of the content branch, built from mock items.
 */
@Preview(showBackground = true)
@Composable
private fun TalroVoPreview() {
    InitiumTheme { TalroVoComposeScreenLambda() }
}
