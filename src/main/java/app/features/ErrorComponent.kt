/*
 * Composable alert built on InitiumTextAlert with a title, optional body text and a single button
 * whose label is subtitle and whose press calls onClick.
 */
package app.features

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.InitiumTextAlert

@Composable
fun ErrorComponent(
    title: String,
    text: String?,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    onClick: () -> Unit
) {
    InitiumTextAlert(
        {
            Button(onClick = onClick) { Text(subtitle) }
        },
        modifier = modifier,
        title = title,
        text = text
    )
}
