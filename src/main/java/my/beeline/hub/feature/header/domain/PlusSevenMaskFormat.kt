package my.beeline.hub.feature.header.domain

/**
 * The "+7" mask applies to a number of at most ten characters, that is one without its country code.
 */
internal object PlusSevenMaskFormat {
    val condition: (String) -> Boolean = { it.length <= 10 }
}
