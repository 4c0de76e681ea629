/*
 * Draws the placeholder screen. SimplyPlaceholderContent collects the component's state and finds
 * a back dispatcher, then passes texts and a click handler to SimplyPlaceholderScreen.
 * SimplyPlaceholderScreen is stateless: it stacks an illustration, title and subtitle in a
 * scrollable column, with a full-width button at the end. Two equal-weight spacers place the
 * illustration and texts above the button.
 */
package app.payments.placeholder

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.illustrations.EmptyPageIllustration
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
internal fun SimplyPlaceholderContent(
  component: PlaceholderComponent,
  modifier: Modifier = Modifier
) {
  // Each new state emitted by the component recomposes the screen with the updated texts.
  val state by component.viewState.collectAsState()
  // Null when the composition has no back-press owner; in that case the button click does nothing.
  val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
  Box(
    modifier = modifier
      .fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    // The button triggers a back press, so it leaves the screen the same way the system back
    // action does.
    SimplyPlaceholderScreen(
      painter = EmptyPageIllustration.getEmptyPage(currentComposer),
      title = state.titleText,
      subtitle = state.subTitleText,
      buttonText = state.buttonText,
      onButtonClick = { backDispatcher?.onBackPressed() },
      modifier = Modifier.fillMaxSize()
    )
  }
}

@Composable
internal fun SimplyPlaceholderScreen(
  painter: Painter,
  title: String,
  subtitle: String,
  buttonText: String,
  onButtonClick: () -> Unit,
  modifier: Modifier
) {
  // Background comes before padding, so the color also fills the 16 dp side margins.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .background(AppTheme.colors.background.defaultColor, RectangleShape)
      .padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Takes an equal share of leftover height with the spacer above the button.
    Spacer(modifier = Modifier.weight(1f))

    // A null content description marks the illustration as decorative for accessibility services.
    Image(
      painter = painter,
      contentDescription = null,
      modifier = Modifier.size(312.dp)
    )

    Text(
      text = title,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.title
    )

    // The secondary label color sets the subtitle apart from the title above it.
    Text(
      text = subtitle,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      color = AppTheme.colors.label.secondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body
    )

    // Matches the top spacer's weight, so the button is pushed below the texts.
    Spacer(modifier = Modifier.weight(1f))

    // The bottom padding keeps the button 16 dp from the lower edge.
    InitiumStandardButton(
      text = buttonText,
      onClick = onButtonClick,
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp),
      colors = InitiumButtonDefaults.Colors.primary()
    )
  }
}
