/*
 * Renders a single-line design-system text field for an account number, using one
 * AccountNumberTransformation both to filter input and to format display. Each edit passes through
 * clean before it reaches the caller's onTextChange. The field only shows whatever text the caller
 * passes back, never shows an error, uses the phone keyboard, and leaves the Done action without a
 * handler.
 */
package app.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.designsystem.textfield.TextField

val horizontalPadding = 12.sp

@Composable
fun AccountNumberTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null
) {
    // A new instance is built on every recomposition, and the same object serves as both the input
    // cleaner and the visual transformation.
    val transformation = AccountNumberTransformation()
    TextField(
        text = text,
        onTextChange = { onTextChange(transformation.clean(it)) },
        modifier = modifier.testTag("phoneTextField").fillMaxWidth(),
        errorText = null,
        label = { if (label != null) Text(label) },
        placeholder = { if (placeholder != null) Text(placeholder) },
        isError = false,
        visualTransformation = transformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = null),
        singleLine = true,
        maxLines = 1
    )
}
