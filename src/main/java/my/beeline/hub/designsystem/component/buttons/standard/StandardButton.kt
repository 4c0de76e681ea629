/*
 * Renders a text button, optionally led by an icon, by passing its styling to InitiumButton and
 * taking padding, icon size, spacing and text style from one size value.
 */
package my.beeline.hub.designsystem.component.buttons.standard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The default interaction source is remembered per call site, so press state survives
 * recomposition unless the caller passes its own.
 */
@Composable
fun InitiumStandardButton(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	size: InitiumButtonDefaults.Size = InitiumButtonDefaults.Size.Medium,
	vector: ImageVector? = null,
	enabled: Boolean = true,
	source: MutableInteractionSource = remember { MutableInteractionSource() },
	elevation: ButtonElevation? = InitiumButtonDefaults.elevation(),
	shape: Shape = InitiumTheme.shapes.medium,
	stroke: BorderStroke? = null,
	colors: ButtonColors = InitiumButtonDefaults.Colors.primary(),
) {
	// The stroke is passed on as the border, and a null stroke or elevation goes through
	// unchanged.
	InitiumButton(
		onClick = onClick,
		modifier = modifier,
		enabled = enabled,
		interactionSource = source,
		elevation = elevation,
		shape = shape,
		border = stroke,
		colors = colors,
		contentPadding = size.contentPadding(),
		content = {
			if (vector != null) {
				// A null content description marks the icon as decorative, so the text labels the
				// button.
				Icon(vector, null, Modifier.size(size.iconSize()))
				// This gap is added only with an icon, so text-only buttons start flush.
				Spacer(Modifier.size(size.iconSpacing()))
			}
			Text(text = text, style = size.textStyle(), textAlign = TextAlign.Center)
		},
	)
}

@Preview
@Composable
private fun InitiumStandardButtonPreview() {
	// The theme wrapper lets the theme-based defaults, such as the shape, resolve in the preview.
	InitiumTheme {
		InitiumStandardButton(text = "Button", onClick = {})
	}
}
