/*
 * Resolves a typeface from a span style's family, weight, style and synthesis through the
 * paragraph's font resolver. It then attaches the typeface as a CustomTypefaceSpan over start..end
 * of the text.
 */
package app.typeface

import android.graphics.Typeface
import android.text.Spannable
import app.fonts.FontWeightSpec
import app.fonts.TypefaceResult
import app.paragraph.TypefaceTracker
import app.spans.CustomTypefaceSpan
import app.styles.SpanStyleSpec

class TypefaceSpanApplier(
  private val text: Spannable,
  private val spanState: ResolveTypefaceScope
) : (SpanStyleSpec, Int, Int) -> Unit {

  override fun invoke(familyRef: SpanStyleSpec, start: Int, end: Int) {
    val key = familyRef.fontFamily
    val checkOutliner = familyRef.fontWeight
    // Null fields fall back: the weight to FontWeightSpec.DEFAULT, the style to 0 and the
    // synthesis to 65535.
    val fontStyle = checkOutliner ?: FontWeightSpec.DEFAULT
    val fontSynthesis = familyRef.fontStyle
    val fontWeightC = if (fontSynthesis != null) fontSynthesis.value else 0
    val fontSynthesis2 = familyRef.fontSynthesis
    val fontWeightC2 = if (fontSynthesis2 != null) fontSynthesis2.value else 65535
    val paragraph = spanState.`this$0`
    val interceptor = paragraph.fontResolver
    val platformFont = interceptor.resolve(key, fontStyle, fontWeightC, fontWeightC2)
    // A non-Resolved result is wrapped in a TypefaceTracker that links to the previous tracked
    // chain and becomes its new head.
    val typeface: Typeface = if (platformFont !is TypefaceResult.Resolved) {
      // Non-resolved results are chained onto the paragraph's tracked typefaces
      val tracker = TypefaceTracker(platformFont, paragraph.resolvedTypefaces)
      paragraph.resolvedTypefaces = tracker
      tracker.typeface as Typeface
    } else {
      platformFont.value as Typeface
    }
    val usage = CustomTypefaceSpan(typeface)
    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either boundary does not extend
    // the span.
    text.setSpan(usage, start, end, 33)
  }
}
