/*
 * Holds five shared function values, each built once when the object initializes and reused
 * afterwards. All five run the same change check on the changed mask before doing anything. Two
 * pass an icon from a zr helper, with the text "Back", to j3_2.b. Two look up a string resource
 * through i0_2.T and pass it to g8_2.b. One passes the ic_arrow_down_black drawable to j3_2.a.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.appcompat.app.i0_2
import dj.v_2
import i0.g8_2
import i0.j3_2
import kz.brivarix.odp.R
import m0.h_2
import kotlin.jvm.functions.Function2
import t0.b_2
import w1.c_2

internal object `ComposableSingletons$UserDataRegisterKt` {
    // Skips the body when the composer reports nothing changed
    internal val lambda_1: Function2<h_2, Int, v_2> = b_2.c(-249777491, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The body runs unless changed and 0b1011 equals 2 while composer.u() is true. For
            // example, changed = 6 gives 6 and 11 = 2, so composer.u() decides, while changed = 3
            // gives 3, so the body runs.
            j3_2.b(zr.c_2.a(composer), "Back", null, 0L, composer, 48, 12)
        } else composer.y()
    }, false)

    internal val lambda_2: Function2<h_2, Int, v_2> = b_2.c(689422415, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // This matches lambda_1 except that the icon comes from zr.a_2 instead of zr.c_2, so
            // the two stay interchangeable in shape.
            j3_2.b(zr.a_2.a(composer), "Back", null, 0L, composer, 48, 12)
        } else composer.y()
    }, false)

    internal val lambda_3: Function2<h_2, Int, v_2> = b_2.c(2110766640, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The R.string.doc_type text is looked up on each run of the body rather than stored
            // in the object.
            g8_2.b(
                i0_2.T(R.string.doc_type, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_4: Function2<h_2, Int, v_2> = b_2.c(145756128, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The drawable is fetched through c_2.a with the same composer on every run that
            // passes the check.
            j3_2.a(
                c_2.a(R.drawable.ic_arrow_down_black, composer),
                null, null, 0L, composer, 56, 12
            )
        } else composer.y()
    }, false)

    internal val lambda_5: Function2<h_2, Int, v_2> = b_2.c(1751705965, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // This has the same shape as lambda_3 and differs only in the R.string.iin resource.
            g8_2.b(
                i0_2.T(R.string.iin, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)
}
