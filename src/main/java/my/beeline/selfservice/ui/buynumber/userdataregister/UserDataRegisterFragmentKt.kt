/*
 * Holds one shared function value that is built once when the object initializes. When its change
 * check passes, it casts the result of composer.B on yr.h_2.a_5 to g_2 and gives that value's a
 * field to d5_2.b.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import dj.v_2
import i0.d5_2
import m0.h_2
import kotlin.jvm.functions.Function2
import t0.b_2
import yr.g_2

internal object `ComposableSingletons$UserDataRegisterFragmentKt` {
    // Skips the body when the composer reports nothing changed
    internal val lambda_1: Function2<h_2, Int, v_2> = b_2.c(-461918078, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            composer.f(-1591452835)
            val colors = composer.B(yr.h_2.a_5) as g_2
            composer.I()
            // Only colors.a varies between runs; every other argument is a constant.
            d5_2.b(0.0f, 0, 0, 29, colors.a, 0L, composer, null)
        } else composer.y()
    }, false)
}
