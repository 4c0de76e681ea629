/*
 * Holds paragraph-level text formatting as an annotation, with value equality over all nine
 * fields. Construction rejects a negative line height unless it equals the unspecified marker.
 * merge delegates to mergeParagraph with the other style's fields and returns this unchanged for a
 * null argument. Hashing and the string form walk the fields in the same order as equality.
 */
package text

import style.Hyphens
import style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import app.graphics.brush.TextAlignStyle
import style.TextDirection
import style.TextIndent
import style.TextMotion
import unit.TextUnit
import validation.Preconditions

class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: GenderLambda?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?,
) : AnnotatedText.Annotation {
  /**
   * The packed Long line height is compared through TextUnit.equalsImpl; nullable fields use ==,
   * so two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean = when {
     this === other -> true
     other !is ParagraphStyle -> false
     textAlign != other.textAlign -> false
     textDirection != other.textDirection -> false
     !TextUnit.equalsImpl(lineHeight, other.lineHeight) -> false
     textIndent != other.textIndent -> false
     platformStyle != other.platformStyle -> false
     lineHeightStyle != other.lineHeightStyle -> false
     lineBreak != other.lineBreak -> false
     hyphens != other.hyphens -> false
     textMotion != other.textMotion -> false
     else -> true
  }

  init {
    // Only a specified line height is checked; the negated >= test also rejects NaN, because NaN
    // >= 0 is false.
    if (!TextUnit.equalsImpl(lineHeight, TextUnit.UNSPECIFIED)) {
      if (!(TextUnit.getValue(lineHeight) >= 0.0f)) Preconditions.throwIllegalArgumentException("lineHeight can't be negative (" + TextUnit.getValue(lineHeight) + ")")
    }
  }

  fun merge(other: ParagraphStyle?): ParagraphStyle {
    val paragraphStyle = if (other != null) {
      // mergeParagraph, not this method, decides which field values win.
      mergeParagraph(
        this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle,
        other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion
      )
    } else this
    return paragraphStyle
  }

  /**
   * Uses the usual 31 multiplier and 0 for null fields, so styles that are equal under equals hash
   * the same.
   */
  override fun hashCode(): Int = (((((((textAlign * 31 + textDirection) * 31 + TextUnit.hashCodeImpl(lineHeight)) * 31 +
    (textIndent?.hashCode() ?: 0)) * 31 + (platformStyle?.hashCode() ?: 0)) * 31 +
    (lineHeightStyle?.hashCode() ?: 0)) * 31 + lineBreak) * 31 +
    hyphens) * 31 + (textMotion?.hashCode() ?: 0)

  /**
   * Int-coded fields are shown through their toStringImpl helpers instead of as raw numbers.
   */
  override fun toString(): String = "ParagraphStyle(textAlign=" + TextAlignStyle.toStringImpl(textAlign) +
    ", textDirection=" + TextDirection.toStringImpl(textDirection) + ", lineHeight=" + TextUnit.toStringImpl(lineHeight) +
    ", textIndent=" + textIndent + ", platformStyle=" + platformStyle + ", lineHeightStyle=" +
    lineHeightStyle + ", lineBreak=" + LineBreak.toStringImpl(lineBreak) + ", hyphens=" + Hyphens.toStringImpl(hyphens) + ", textMotion=" + textMotion + ")"
}
