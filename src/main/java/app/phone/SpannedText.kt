/*
 * Converts an Android Spanned into a Compose AnnotatedString. It copies the plain text, applies a
 * base style over all of it, then turns each recognised span into a style over that span's range.
 * Bold, italic, bold-italic, underline, foreground colour and URL spans are mapped, and URL spans
 * also get a "url" annotation. Any other span type, and any StyleSpan style other than the three
 * listed, adds nothing.
 */
package app.phone

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

fun Spanned.toRichText(
    baseStyle: SpanStyle,
    linkColor: Color
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The text is copied unchanged, so every span start and end from the Spanned indexes the same
    // characters in the builder.
    builder.append(this.toString())

    // Spans the whole text, so characters covered by no span still get the base style.
    builder.addStyle(baseStyle, 0, builder.length)

    // Requesting Any returns every span attached within the text's range, whatever its type.
    this.getSpans(0, this.length, Any::class.java).forEach { span ->
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)

        // Each span maps on its own, so overlapping spans, such as bold inside a link, each add
        // their own style over their own range.
        when (span) {
            is StyleSpan -> when(span.style) {
                Typeface.BOLD -> builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start,
                    end
                )
                Typeface.ITALIC -> builder.addStyle(
                    SpanStyle(fontStyle = FontStyle.Italic),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end
                )
            }

            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end
            )

            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = Color(span.foregroundColor)),
                start,
                end
            )

            is URLSpan -> {
                // Links get the given colour with no text decoration, and also an annotation tagged
                // "url" holding the span's URL over the same range.
                builder.addStyle(
                    SpanStyle(color = linkColor, textDecoration = TextDecoration.None),
                    start,
                    end
                )

                builder.addStringAnnotation(
                    "url",
                    span.url,
                    start,
                    end
                )
            }
        }
    }

    return builder.toAnnotatedString()
}
