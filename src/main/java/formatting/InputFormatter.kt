package formatting

/** Formats typed text for an input field; null means the text is rejected and the field keeps its value. */
fun interface InputFormatter {
    fun format(text: String): String?
}
