/*
 * Holds a string-keyed map of inline content for InlineContentText, empty by default.
 */
package app.designsystem.text

import androidx.compose.foundation.text.InlineTextContent

data class InlineContentMap(
    val items: Map<String, InlineTextContent> = emptyMap()
)
