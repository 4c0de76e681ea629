package format

/**
 * Reads an amount typed or stored as text ("1500", "1 500,50", "100.0") as a number; text that is
 * not a number gives null.
 */
fun String.toAmount(): Double? = filterNot { it.isWhitespace() }.replace(',', '.').toDoubleOrNull()
