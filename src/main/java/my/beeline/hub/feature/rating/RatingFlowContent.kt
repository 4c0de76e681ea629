package my.beeline.hub.feature.rating

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.ui.RatingCategoryContent

/**
 * The section shown once a rating is given: the positive or negative quick comments and the
 * free-text field, scrolling the form that holds it.
 */
@Composable
fun RatingFlowContent(
    component: RatingComponent,
    scrollState: ScrollState,
    state: RatingComponent.State,
) {
    RatingCategoryContent(
        isPositive = state.isPositiveFlow,
        uiState = state,
        component = component,
        scrollState = scrollState,
    )
}
