/*
 * Renders an account-number input on top of InitiumTextField with a phone keypad, a single line
 * and a Done action. The caller owns the text: every edit goes to the mask transformation's
 * validate together with onComplete and onTextChange, and the same transformation formats what is
 * displayed. A non-empty label is shown as helper text and also marks the field as an error.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import my.beeline.hub.design.R
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme

val PlaceholderFontSize = 12.sp

@Composable
fun AccountNumberTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    onDone: ((KeyboardActionScope.() -> Unit)?) = null,
    onComplete: (() -> Unit)? = null
) {
    // Used both to vet edits in onValueChange and as the visualTransformation, so input and
    // display follow the same masks.
    val maskVisualTr = AccountNumberVisualTransformation()

    InitiumTextField(
        value = text,
        onValueChange = { newText -> maskVisualTr.validate(newText, onComplete, onTextChange) },
        modifier = modifier
            .testTag(AccountNumberFieldTags.TEXT_FIELD)
            .fillMaxWidth(),
        helperText = label,
        placeholder = {
            Text(
                text = placeholder ?: stringResource(R.string.phone_number_or_login),
                fontSize = PlaceholderFontSize
            )
        },
        // A non-empty label switches the field into its error state
        isError = !label.isNullOrEmpty(),
        visualTransformation = maskVisualTr,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone
        ),
        singleLine = true,
        maxLines = 1
    )
}

/**
 * Shows the empty field with no label, so the placeholder appears and the error state is off.
 */
@Preview(showBackground = true)
@Composable
fun AccountNumberTextFieldPreview() {
    InitiumTheme {
        AccountNumberTextField(
            text = "",
            onTextChange = {},
            modifier = Modifier,
            onDone = {}
        )
    }
}
