package app.phone

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import AF.f_2
import B1.B_2
import B1.E_2
import B1.b_2
import F1.C_2
import F1.x_2
import M1.i_2

/**
 * Converts platform spans into rich text, applying the base style first so later span styles layer
 * over it.
 */
fun Spanned.toRichText(
    baseStyle: B_2,
    linkColor: Long
): b_2 {
    val builder = b_2.b_3()
    builder.c(this.toString())

    builder.a(baseStyle, 0, builder.a.length)

    // Every span type is fetched, but only the types handled below have any effect; the rest are
    // ignored.
    this.getSpans(0, this.length, Any::class.java).forEach { span ->
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)

        when (span) {
            is StyleSpan -> when(span.style) {
                Typeface.BOLD -> builder.a(
                    B_2(0L, 0L, C_2.j, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                    start,
                    end
                )
                Typeface.ITALIC -> builder.a(
                    B_2(0L, 0L, null, x_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> builder.a(
                    B_2(0L, 0L, C_2.j, x_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65523),
                    start,
                    end
                )
            }

            is UnderlineSpan -> builder.a(
                B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, i_2.c, null, 61439),
                start,
                end
            )

            is ForegroundColorSpan -> builder.a(
                B_2(f_2.e(span.foregroundColor), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                start,
                end
            )

            is URLSpan -> {
                // Links get the given colour plus a decoration, and also an annotation tagged
                // "url" holding the span's URL over the same range.
                builder.a(
                    B_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, i_2.b, null, 61438),
                    start,
                    end
                )

                builder.c.add(
                    b_2.b_3.a_2(
                        E_2(span.url),
                        start,
                        end,
                        "url"
                    )
                )
            }
        }
    }

    // Returns the finished rich text.
    return builder.f()
}
