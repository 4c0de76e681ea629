/*
 * Renders a titled free-text field for extra rating feedback, with the text held by the caller
 * rather than stored here. The caller passes the current text in and gets each edit back through a
 * callback. The keyboard shows a Done key, which ends editing without submitting anything.
 */
package my.beeline.hub.feature.rating.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The field shows only the additionalText it is given, so the caller must store each value from
 * onTextChanged and pass it back on recomposition, or typed input will not appear.
 */
@Composable
internal fun RatingAdditionalContent(
    title: String,
    label: String,
    additionalText: String,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit,
) {
    // The padding is chained onto the caller's modifier, so any size or position the caller set is
    // applied before the extra top and bottom space.
    Column(
        modifier = modifier.padding(top = 22.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The controller can be null, for example when no software keyboard is present; the ?.
        // call on hide() below then skips the hide, and Done only clears focus.
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
        val focusManager: FocusManager = LocalFocusManager.current
        // ImeAction.Done gives the keyboard a Done key, which runs the onDone handler defined
        // below.
        val keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
        // Pressing "Done" drops focus and hides the soft keyboard
        val keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = InitiumTheme.typography.h4,
        )
        // The border is the accent colour while focused and the default border colour otherwise,
        // over the secondary background colour.
        InitiumTextField(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textStyle = InitiumTheme.typography.subtitle1,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = InitiumTheme.colors.backgroundColors.secondary,
                focusedBorderColor = InitiumTheme.colors.primaryAccentColor,
                unfocusedBorderColor = InitiumTheme.colors.borderColors.default,
            ),
            value = additionalText,
            onValueChange = onTextChanged,
            maxLines = 5,
            label = {
                Text(
                    modifier = Modifier,
                    text = label,
                    color = InitiumTheme.colors.textColors.secondary
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}
