package status

/**
 * The styles a status colour is drawn in. Soft, both colours from the hue's status palette, is the
 * only one that StatusColorSet.styledColor resolves.
 */
sealed interface Style {
    data object Soft : Style
}
