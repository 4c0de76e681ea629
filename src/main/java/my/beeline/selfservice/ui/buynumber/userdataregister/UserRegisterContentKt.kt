/*
 * Holds nine shared function values, each built once when the object initializes and reused
 * afterwards. Eight differ only in which string resource they look up through i0_2.T and pass to
 * g8_2.b: doc_number, issue_date, issuer, surname, firstname, patronymic, birthdate and gender, in
 * that order. The ninth passes the ic_arrow_down_black drawable to j3_2.a with the same 56, 12
 * pair as lambda_4 of the UserDataRegisterKt object.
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

internal object `ComposableSingletons$UserRegisterContentKt` {
    // Skips the body when the composer reports nothing changed
    internal val lambda_1: Function2<h_2, Int, v_2> = b_2.c(-1676919620, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // Every argument except the looked-up string and the composer is identical across the
            // eight text lambdas, so changing one shared default means editing all eight.
            g8_2.b(
                i0_2.T(R.string.doc_number, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_2: Function2<h_2, Int, v_2> = b_2.c(1184488243, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // With changed = 2, composer.y() runs only if composer.u() is true. With changed = 0,
            // 0 and 11 gives 0, which is not 2, so the body runs whatever composer.u() returns.
            g8_2.b(
                i0_2.T(R.string.issue_date, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_3: Function2<h_2, Int, v_2> = b_2.c(673476084, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The issuer lookup sits inside the body, so a run that takes the composer.y() branch
            // never reads the resource.
            g8_2.b(
                i0_2.T(R.string.issuer, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_4: Function2<h_2, Int, v_2> = b_2.c(162463925, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // Surname opens the name fields that continue with firstname and patronymic in
            // lambda_5 and lambda_6.
            g8_2.b(
                i0_2.T(R.string.surname, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_5: Function2<h_2, Int, v_2> = b_2.c(-348548234, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // This is the same call as lambda_4 with R.string.firstname.
            g8_2.b(
                i0_2.T(R.string.firstname, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_6: Function2<h_2, Int, v_2> = b_2.c(-859560393, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // This is the same call with R.string.patronymic.
            g8_2.b(
                i0_2.T(R.string.patronymic, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_7: Function2<h_2, Int, v_2> = b_2.c(-1370572552, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The trailing 0, 0, 131070 match every g8_2.b call in these objects, so keep them in
            // step when editing.
            g8_2.b(
                i0_2.T(R.string.birthdate, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_8: Function2<h_2, Int, v_2> = b_2.c(-1881584711, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The gender text is the last of the eight text lambdas.
            g8_2.b(
                i0_2.T(R.string.gender, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.y()
    }, false)

    internal val lambda_9: Function2<h_2, Int, v_2> = b_2.c(-1789642743, { composer: h_2, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.u()) {
            // The drawable comes from c_2.a with this composer, followed by two nulls, 0L and then
            // 56, 12 after the composer.
            j3_2.a(
                c_2.a(R.drawable.ic_arrow_down_black, composer),
                null, null, 0L, composer, 56, 12
            )
        } else composer.y()
    }, false)
}
