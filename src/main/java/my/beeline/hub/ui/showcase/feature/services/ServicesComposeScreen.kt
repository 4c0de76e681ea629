/*
 * Draws a services block from a ServicesShowcaseComponent's state flow, in one of two ServicesView
 * modes. While the state is loading, it shows a shimmer layout that matches the mode. Otherwise it
 * shows the showcase or bottom sheet layout for the loaded content. Item clicks go back to
 * component.onClick in both modes. The two previews feed a StubServicesComponent with a fixed
 * state, so they need no real data source.
 */
package my.beeline.hub.ui.showcase.feature.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.di.StubServicesComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesView
import my.beeline.hub.ui.showcase.feature.services.domain.model.testServicesItem
import my.beeline.hub.ui.showcase.feature.services.ui.ServicesBottomSheetLayout
import my.beeline.hub.ui.showcase.feature.services.ui.ServicesBottomSheetShimmerLayout
import my.beeline.hub.ui.showcase.feature.services.ui.ServicesShowcaseLayout
import my.beeline.hub.ui.showcase.feature.services.ui.ServicesShowcaseShimmerLayout

/**
 * Used as outer padding only in the ALL_SERVICES mode.
 */
private val contentPadding = 16.dp

@Composable
public fun ServicesComposeScreen(
  component: ServicesShowcaseComponent,
  onAllServicesClick: () -> Unit,
  modifier: Modifier = Modifier,
  view: ServicesView = ServicesView.SHOWCASE,
) {
  // Each new emission from component.state recomposes the surface below.
  val state by component.state.collectAsState()
  // For example, ALL_SERVICES gets 16dp on all sides and SHOWCASE gets 0dp, so in SHOWCASE the
  // inner layouts add their own padding.
  val modifier: Modifier = modifier.padding(if (view ==
      ServicesView.ALL_SERVICES) contentPadding else 0.dp)
  Surface(
    modifier = modifier,
    shape = InitiumTheme.shapes.medium,
    color = InitiumTheme.colors.backgroundColors.secondary,
  ) {
    when {
      // isLoading is checked first, so a state that has both content and isLoading set still shows
      // the shimmer.
      state.isLoading -> {
        when (view) {
          ServicesView.SHOWCASE -> {
            ServicesShowcaseShimmerLayout(modifier = Modifier.padding(vertical = 16.dp))
          }

          ServicesView.ALL_SERVICES -> {
            ServicesBottomSheetShimmerLayout()
          }
        }
      }

      else -> {
        // When the state is not loading and content is null, the surface is drawn empty.
        state.content?.let { content ->
          when (view) {
            ServicesView.SHOWCASE -> {
              // Only the SHOWCASE layout gets the "all services" callback, along with 16dp of
              // inner padding.
              ServicesShowcaseLayout(services = content, onItemClick =
                  component::onClick, onAllServicesItemClick = onAllServicesClick,
                  modifier = Modifier.padding(16.dp))
            }

            ServicesView.ALL_SERVICES -> {
              ServicesBottomSheetLayout(services = content, onItemClick =
                  component::onClick)
            }
          }
        }
      }
    }
  }
}

@Composable
private fun ServicesScreenLoadingPreview() {
  InitiumTheme {
    // Uses the default SHOWCASE mode, so the showcase shimmer is what this preview renders.
    ServicesComposeScreen(
      component = StubServicesComponent(ShowcaseComponent.State(isLoading = true)),
      onAllServicesClick = {},
    )
  }
}

@Composable
private fun ServicesScreenSuccessPreview() {
  InitiumTheme {
    // Shows testServicesItem in the SHOWCASE layout, with isLoading left at its default.
    ServicesComposeScreen(
      component = StubServicesComponent(ShowcaseComponent.State(content = testServicesItem)),
      onAllServicesClick = {},
    )
  }
}
