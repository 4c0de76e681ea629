/*
 * Renders a contact form whose text all comes from the localization in the component's state,
 * while the name and phone values live on the component and each edit, autofill or tap is passed
 * back to it, so the screen holds no state of its own. The layout is a top bar with a close
 * action, the two fields, a hint box and a continue button. The private preview shows it with a
 * preview component inside the theme.
 */
package my.beeline.hub.feature.torlanix.screen.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.torlanix.R
import my.beeline.hub.feature.torlanix.screen.contact.component.ContactComponent
import my.beeline.hub.feature.torlanix.screen.contact.component.PhoneVisualTransformation
import my.beeline.hub.feature.torlanix.screen.contact.component.PreviewContactComponent

@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun ContactsScreen(component: ContactComponent, modifier: Modifier = Modifier) {
	// Collecting with the lifecycle stops updates while the screen is not at least started;
	// reading value recomposes the screen on each state change, though only localization is used.
	val localization = component.state.collectAsStateWithLifecycle().value.localization

	Scaffold(
		modifier = modifier,
		topBar = {
			InitiumTopAppBar(
				title = { Text(text = localization.title) },
				actions = {
					IconButton(onClick = { component.onBackClick() }) {
						Icon(
							painter = painterResource(R.drawable.ic_close),
							contentDescription = null
						)
					}
				}
			)
		},
		content = { contentPadding ->
			Column(
				modifier = Modifier
					.padding(contentPadding)
					.padding(16.dp),
				verticalArrangement = Arrangement.spacedBy(32.dp)
			) {
				// This nested column spaces the two fields 16dp apart, tighter than the 32dp
				// between the outer sections.
				Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
					// Next as the IME action lets the keyboard move focus on to the phone field.
					InitiumTextField(
						value = component.fullnameField,
						onValueChange = { component.onFullnameChange(it) },
						modifier = Modifier.fillMaxWidth(),
						label = { Text(text = localization.nameTextFieldLabel) },
						keyboardOptions = KeyboardOptions(
							keyboardType = KeyboardType.Text,
							imeAction = ImeAction.Next
						)
					)

					// The autofill modifier sends a filled phone number to the same onPhoneChange
					// as typing, so both paths update the component alike.
					// PhoneVisualTransformation only changes how the number is shown; the
					// component keeps the value as entered.
					InitiumTextField(
						value = component.phoneField,
						onValueChange = { component.onPhoneChange(it) },
						modifier = Modifier
							.fillMaxWidth()
							.autofill(
								listOf(AutofillType.PhoneNumber),
								{ component.onPhoneChange(it) }
							),
						label = { Text(text = localization.phoneTextFieldLabel) },
						visualTransformation = PhoneVisualTransformation(),
						keyboardOptions = KeyboardOptions(
							keyboardType = KeyboardType.Phone,
							imeAction = ImeAction.Done
						)
					)
				}

				// Border and background use the same 12dp shape so the fill stays inside the
				// rounded outline; padding comes last so it spaces the content from that outline.
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.border(
							1.dp,
							InitiumTheme.colors.borderColors.informative,
							RoundedCornerShape(12.dp)
						)
						.background(
							InitiumTheme.colors.surfaceColors.informative,
							RoundedCornerShape(12.dp)
						)
						.padding(12.dp),
					horizontalArrangement = Arrangement.spacedBy(8.dp)
				) {
					// The icon is tinted with the border color so it matches the box outline.
					Icon(
						painter = painterResource(R.drawable.ic_info),
						contentDescription = null,
						tint = InitiumTheme.colors.borderColors.informative
					)
					Text(
						text = localization.additionalHint,
						style = InitiumTheme.typography.caption.copy(
							color = InitiumTheme.colors.textColors.primary
						)
					)
				}

				// The weighted spacer takes the leftover height and pushes the button to the
				// bottom; it shrinks to zero when the content fills the screen.
				Spacer(Modifier.weight(1f))
				InitiumStandardButton(
					text = localization.buttonLabel,
					onClick = { component.onContinueClick() },
					modifier = Modifier.fillMaxWidth()
				)
			}
		}
	)
}

@Preview
@Composable
private fun Preview() {
	InitiumTheme {
		// PreviewContactComponent supplies the state and callbacks, so the screen can render
		// without a real component.
		ContactsScreen(component = PreviewContactComponent())
	}
}
