package app.ui.avatar

/**
 * Wraps an avatar's label text, and toString shows it under the name Text.
 */
data class TextValue2(val text: String) {
    override fun toString(): String = "Text(text=$text)"
}
