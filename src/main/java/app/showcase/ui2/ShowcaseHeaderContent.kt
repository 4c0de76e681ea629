/*
 * Builds the scrollable top part of the showcase: a header drawn by the injected HeaderRenderer
 * with the showcase actions as its content, followed by the stories and services screens in the
 * order given by categories.sections. After layout, the column reports its coordinates to the
 * caller through onCoordinatesChange. Any other section kind produces nothing here.
 */
package app.showcase.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import app.showcase.stories.StoriesScreen
import app.services2.ServicesComposeScreen
import header.HeaderRenderer
import org.koin.compose.koinInject
import showcase.DefaultShowcaseComponent

/**
 * onGloballyPositioned comes after verticalScroll, so the coordinates passed to
 * onCoordinatesChange are those of the scrolling column, and they are never null here.
 */
@Composable
fun ShowcaseHeaderContent(
    component: DefaultShowcaseComponent,
    categories: ShowcaseCategories,
    onCoordinatesChange: (LayoutCoordinates?) -> Unit,
    modifier: Modifier,
    headerRenderer: HeaderRenderer = koinInject()
) = Column(
    modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).onGloballyPositioned { onCoordinatesChange(it) },
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    // The three null arguments leave those renderer parameters unset, and the trailing lambda
    // passes ShowcaseHeaderActions to the renderer.
    headerRenderer.render(
        component.header,
        Modifier.fillMaxWidth(),
        null,
        null,
        null
    ) {
        ShowcaseHeaderActions(component)
    }

    // Screens are emitted in list order, and a section listed twice would be composed twice.
    categories.sections.forEach { section ->
        when (section) {
            ShowcaseSection.STORIES -> StoriesScreen(component = component.stories, modifier = null)
            // A banner card click is forwarded to component.onBillBannerClick.
            ShowcaseSection.SERVICES -> ServicesComposeScreen(
                component = component.services,
                onBannerCardClick = { component.onBillBannerClick() },
                modifier = null
            )

            else -> {}
        }
    }
}
