package my.beeline.hub.feature.header.domain

/**
 * The grouped account mask applies to account numbers, which start with '0'.
 */
internal object AccountMaskFormat {
    val condition: (String) -> Boolean = { it.firstOrNull() == '0' }
}
