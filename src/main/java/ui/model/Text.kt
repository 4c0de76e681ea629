package ui.model

import androidx.compose.ui.graphics.Brush

/**
 * Immutable run of text in the Element tree. It holds the string and a value list, an index, and
 * optional fill and stroke brushes with a stroke width. It also holds layout metrics: tracking,
 * ascent, justification, line count, letter spacing, line height, baseline shift and size. equals
 * and hashCode both cover all fourteen properties, so a Text can be used as a map key or compared
 * with another Text.
 */
class Text(
    val text: String,
    val value: List<*>,
    val index: Int,
    val fill: Brush?,
    val tracking: Float,
    val stroke: Brush?,
    val strokeWidth: Float,
    val ascent: Float,
    val justify: Int,
    val lineCount: Int,
    val letterSpacing: Float,
    val lineHeight: Float,
    val baselineShift: Float,
    val size: Float
) : Element() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using an is check, so equality holds only between
        // objects of exactly this class.
        if (other == null || javaClass != other.javaClass) return false

        other as Text

        if (text != other.text) return false
        // Brushes are nullable: two null brushes are equal, while a null and a non-null brush are
        // not; non-null brushes are compared with their own equals.
        if (fill != other.fill) return false
        if (tracking != other.tracking) return false
        if (stroke != other.stroke) return false
        if (strokeWidth != other.strokeWidth) return false
        if (ascent != other.ascent) return false
        if (justify != other.justify) return false
        if (lineCount != other.lineCount) return false
        if (letterSpacing != other.letterSpacing) return false
        if (lineHeight != other.lineHeight) return false
        if (baselineShift != other.baselineShift) return false
        if (size != other.size) return false
        if (index != other.index) return false
        // The value list is compared element by element through its equals.
        if (value != other.value) return false

        return true
    }

    /**
     * Covers the same fourteen properties as equals, in a different order; the order changes the
     * resulting number but not which objects hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + value.hashCode()
        // A null brush adds 0, matching equals, where two null brushes count as equal.
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + tracking.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + ascent.hashCode()
        // Int properties are added directly, without a hashCode call.
        result = 31 * result + justify
        result = 31 * result + lineCount
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + baselineShift.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + index
        return result
    }
}
