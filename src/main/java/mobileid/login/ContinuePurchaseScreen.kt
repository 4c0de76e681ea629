/*
 * Renders a white, full-width column with a centred title and two full-width buttons stacked
 * beneath it. The first button shows addButton and calls continueProcessClicked, and the
 * secondary-coloured button shows cancelButton and calls cancelClicked. All text comes from the
 * localization object, and the composable keeps no state of its own.
 */
package mobileid.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme

/**
 * The caller's modifier is applied to the column only; the title and buttons start from a fresh
 * Modifier.
 */
@Composable fun ContinuePurchaseScreen(
	localization: ContinuePurchaseLocalization,
	continueProcessClicked: () -> Unit,
	modifier: Modifier = Modifier,
	cancelClicked: () -> Unit
) {
	// Padding is applied after the background, so the white fill also covers the 16dp inset;
	// spacedBy puts 8dp between the title and each button.
	Column(
		modifier = modifier
			.fillMaxWidth()
			.background(color = Color.White, shape = RectangleShape)
			.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start
	) {
		// The 32dp bottom padding adds to the column's 8dp spacing, so the first button sits 40dp
		// below the title text.
		Text(
			text = localization.title,
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 10.dp, bottom = 32.dp),
			color = AppTheme.colors.label.primary,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.title
		)
		InitiumStandardButton(
			text = localization.addButton,
			onClick = continueProcessClicked,
			modifier = Modifier.fillMaxWidth()
		)
		InitiumStandardButton(
			text = localization.cancelButton,
			onClick = cancelClicked,
			modifier = Modifier.fillMaxWidth(),
			colors = InitiumButtonDefaults.Colors.secondary()
		)
	}
}
