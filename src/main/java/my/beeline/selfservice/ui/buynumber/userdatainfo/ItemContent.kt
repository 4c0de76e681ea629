/*
 * Draws one entry of a list of gender options as a full-width row: the option's text, clickable
 * through a GenderItemClickAction, plus a check icon when the text equals gender. The invoke
 * arguments are the item scope, the index into items, a composer and a changed bitmask; the index
 * picks the text, and the mask is merged into dirty bits that decide whether the body runs or
 * composer.y() is called instead. The click handler is kept in the composer and rebuilt only when
 * the composer checks flag its inputs or nothing is stored yet.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import a0.c_2
import androidx.appcompat.app.i0_2
import androidx.appcompat.widget.a0_2
import androidx.appcompat.widget.w0_2
import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import i0.g8_2
import i0.j3_2
import i0.u4_2
import m0.h_2
import m0.p2_2
import q1.r_2
import y0.a_2
import z.q1_2

class ItemContent(
    private val items: List<String>,
    private val genderTextChanged: (String) -> Unit,
    private val bottomSheetStateChanged: (u4_2) -> Unit,
    private val gender: String
) : Function4<c_2, Int, h_2, Int, Unit> {
    override fun invoke(scope: c_2, index: Int, composer: h_2, changed: Int): Unit {
        // When the 0xe bits of changed are zero, 4 or 2 is merged in depending on
        // composer.K(scope); for example, changed 0 with K true gives dirty 4.
        var dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.K(scope)) 4 else 2)
        } else {
            changed
        }
        // The 0x70 bits play the same role for index, merging in 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        // The bits merged above alone never reach 146 (for example, 2 or 16 gives 18), so skipping
        // needs those bits set in changed itself; changed 0x92 keeps dirty at 0x92, and 0x92
        // masked with 0x2db is 146, so composer.y() runs if composer.u() is true.
        if ((dirty and 0x2db) == 146 && composer.u()) {
            composer.y()
        } else {
            // An index outside items throws IndexOutOfBoundsException.
            val text = items[index]
            val scopeDirty = dirty and 0xe
            val modifier = androidx.compose.ui.e_2.a_2.c
            // Full-width row with 16 of top and 8 of bottom padding
            val rowModifier = d_2.j(androidx.compose.foundation.layout.e_2.e(modifier, 1.0f), 0.0f, 16f, 0.0f, 8f, 5)
            composer.f(693286680)
            val measurePolicy = q1_2.a(z.c_2.a_5, a_2.a_3.j, composer)
            composer.f(-1323940314)
            val compositeKeyHash = i0_2.y(composer)
            val localMap = composer.C()
            val constructor = s1.e_2.a_2.b_4
            val materializer = r_2.c(rowModifier)
            if (composer.w() !is m0.d_2) {
                i0_2.F()
            }
            composer.t()
            if (composer.n()) {
                composer.x(constructor)
            } else {
                composer.D()
            }
            com.google.android.play.core.appupdate.v_2.j0(composer, measurePolicy, s1.e_2.a_2.f_4)
            com.google.android.play.core.appupdate.v_2.j0(composer, localMap, s1.e_2.a_2.e_4)
            val setCompositeKeyHash = s1.e_2.a_2.i
            if (composer.n() || composer.g() != compositeKeyHash) {
                com.facebook.login.l_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            w0_2.i(0, materializer, p2_2(composer), composer, 2058660585)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException(a0_2.c("invalid weight ", 1.0f, "; must be greater than zero").toString())
            }
            // Weight 1 with fill true; the text's clickable modifier below is built on this
            // element, so the label takes the row's spare width.
            val weightElement = LayoutWeightElement(1.0f, true)
            modifier.c(weightElement)
            // Remembered click handler that selects this gender and hides the sheet
            composer.f(373334033)
            // The non-short-circuit or runs all three composer checks every time.
            val invalid = composer.m(genderTextChanged) or composer.K(text) or composer.m(bottomSheetStateChanged)
            var onClick = composer.g()
            // A new GenderItemClickAction is created and handed to composer.E when invalid is true
            // or the stored value is the h_2.a_2.a marker; otherwise the stored instance is
            // reused.
            if (invalid || onClick === h_2.a_2.a) {
                onClick = GenderItemClickAction(genderTextChanged, text, bottomSheetStateChanged)
                composer.E(onClick)
            }
            val clickAction = onClick as () -> Unit
            composer.I()
            g8_2.b(text, f_2.c(weightElement, false, clickAction, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, (scopeDirty shr 3) and 0xe, 0, 131068)
            // Check icon next to the currently selected gender
            composer.f(-1359873978)
            // Plain string equality, so an option that differs from gender only in case or spacing
            // gets no icon.
            if (gender == text) {
                j3_2.b(j0.d_2.a(), "", null, 0L, composer, 48, 12)
            }
            g00.f_2.i(composer)
        }
    }
}
