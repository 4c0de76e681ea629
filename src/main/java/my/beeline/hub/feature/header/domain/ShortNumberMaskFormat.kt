package my.beeline.hub.feature.header.domain

/**
 * Clear format of the grouped ten-digit account mask: keeps only the digits of the text.
 */
internal object ShortNumberMaskFormat {
    val clearFormat: (String) -> String = { it.filter(Char::isDigit) }
}
