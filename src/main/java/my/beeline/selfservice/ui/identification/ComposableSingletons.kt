package my.beeline.selfservice.ui.identification

import androidx.compose.foundation.c_2
import androidx.compose.ui.e_2

import i0.k7

import kj.v_2

import kotlin.jvm.internal.m_2

import ls.j_2

import o0.e0_2
import o0.i_2

import v0.b_2

import wj.a_2
import wj.p_2

object `ComposableSingletons$DetailScreenKt` {
  // Preview content: the detail screen without localization and with no-op actions
  internal var lambda_1: p_2<i_2, Int, v_2> = b_2.c(-1846172676, object : m_2(2), p_2<i_2, Int, v_2> {
    override fun invoke(composer: i_2, changed: Int): v_2 {
      // Bits 0x1..0x8 of changed carry the parameter state; a value of 2 means nothing changed, so
      // the body is skipped when the composer allows it.
      if ((changed and 0xb) == 2 && composer.t()) {
        composer.w()
      } else {
        val marker = e0_2.a_5
        // A null localization manager makes every text on the screen fall back to an empty string.
        DetailScreen(null, object : m_2(0), a_2<v_2> {
          override fun invoke(): v_2 = v_2.a
        }, object : m_2(0), a_2<v_2> {
          override fun invoke(): v_2 = v_2.a
        }, composer, 438)
      }
      return v_2.a
    }
  }, false)

  // Preview surface filling the screen with the app background color
  internal var lambda_2: p_2<i_2, Int, v_2> = b_2.c(118208960, object : m_2(2), p_2<i_2, Int, v_2> {
    override fun invoke(composer: i_2, changed: Int): v_2 {
      if ((changed and 0xb) == 2 && composer.t()) {
        composer.w()
      } else {
        val marker = e0_2.a_5
        val modifier = androidx.compose.foundation.layout.e_2.d(e_2.a_2.c)
        composer.e(-1591452835)
        // The app colors are read from a composition local, so the background follows whichever
        // color set the caller provides.
        val appColors = composer.x(j_2.a_5) as ls.i_2
        composer.G()
        // The flag 1572864 marks the content lambda as a stable static value, so the surface never
        // recomposes because of it.
        k7.a(c_2.c(modifier, appColors.c.a), null, 0L, 0L, null, 0.0f,
            `ComposableSingletons$DetailScreenKt`.lambda_1, composer, 1572864, 62)
      }
      return v_2.a
    }
  }, false)
}
