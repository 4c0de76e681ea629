/*
 * Provides a single-line search text field with a placeholder label, a search icon and a clear
 * button. The composable keeps no state of its own. The caller owns the query text and receives
 * every change, including clearing, through one callback. The keyboard shows a Search action.
 */
package app.ui.screen

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.designsystem.text.Text
import app.theme.AppTheme

/**
 * The trailing comma after modifier is allowed by Kotlin and has no effect on callers.
 */
@Composable
fun SearchBar(searchQuery: String, onSearchChange: (String) -> Unit, label: String, modifier: Modifier = Modifier,) {
    // Since value always comes from searchQuery, typed text only shows once the caller passes the
    // new string back in.
    TextField(
        value = searchQuery,
        onValueChange = onSearchChange,
        modifier = modifier,
        placeholder = @Composable {
            Text(
                label,
                style = AppTheme.typography.body3,
                color = AppTheme.colors.label.secondary
            )
        },
        leadingIcon = @Composable {
            Icon(
                painter = painterResource(id = R.drawable.search_15px),
                contentDescription = "Search Icon",
                modifier = Modifier
                    .size(16.dp),
                tint = AppTheme.colors.label.primary
            )
        },
        trailingIcon = {
            if (searchQuery.isNotEmpty()) {
                // The clear button appears only while the query is non-empty. It sends an empty
                // string through the same onSearchChange callback, so the caller handles clearing
                // exactly like typing.
                IconButton(onClick = { onSearchChange("") }) {
                    Icon(
                        painter = painterResource(id = R.drawable.clear_15px),
                        contentDescription = "Clear Search",
                        modifier = Modifier
                            .size(16.dp),
                        tint = AppTheme.colors.label.primary
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        singleLine = true
    )
}
