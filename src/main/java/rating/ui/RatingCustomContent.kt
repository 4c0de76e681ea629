/*
 * Shows a title above a multi-line text field whose value is owned by the caller. The field
 * displays whatever `text` is passed in and reports each edit through onTextChanged, so the caller
 * must store the new value and pass it back or the field will not change. Pressing the keyboard's
 * Done action hides the soft keyboard and clears focus.
 */
package rating.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import app.theme.AppTheme

@Composable
fun RatingCustomContent(
    title: String,
    label: String,
    text: String?,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit
) {
    // The caller's modifier is the start of this chain, so anything the caller sets is applied
    // before the 22dp top and 16dp bottom padding.
    Column(
        modifier.padding(top = 22.dp, bottom = 16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title,
        )

        // Both values are read from composition locals during composition and captured by the
        // onDone callback below; the keyboard controller can be null, which is why hiding it is a
        // safe call that may do nothing, while clearing focus still runs.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // A null text is shown as an empty field.
        InitiumTextField(
            value = text.orEmpty(),
            onValueChange = onTextChanged,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textStyle = AppTheme.typography.body,
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            maxLines = 5,
            colors = InitiumTextFieldDefault.colors(
                backgroundColor = AppTheme.colors.background.defaultColor,
            ),
        )
    }
}
