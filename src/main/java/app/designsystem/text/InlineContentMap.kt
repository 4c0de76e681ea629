package app.designsystem.text

import inlinecontent.ButtonBarBinding

/**
 * An empty map means the text has no inline placeholders to fill.
 */
data class InlineContentMap(
    val items: Map<String, ButtonBarBinding> = emptyMap()
)
