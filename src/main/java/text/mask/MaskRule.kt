package text.mask

/**
 * One mask of [MaskedTextTransformer]: applies to text that [predicate] accepts, takes the raw value
 * through [extract] and fills each [placeholder] of [mask] with one of its characters.
 */
data class MaskRule(
    val mask: String,
    val predicate: (String) -> Boolean,
    val extract: (String) -> String = { it },
    val placeholder: Char = '#',
) {
    /** How many characters the mask holds: one per placeholder. */
    val maxLength: Int
        get() = mask.count { it == placeholder }
}
