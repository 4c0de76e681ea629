package my.beeline.selfservice.ui.identification

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.e_2

import b2.a0_2

import com.google.android.play.core.appupdate.w_2

import e0.g_2

import f1.z_2

import i0.a1_2
import i0.v8_2
import i0.y0_2

import java.util.Locale

import kj.v_2

import kotlin.jvm.internal.m_2

import m2.h_2

import o0.e0_2
import o0.i_2
import o0.s2_2

import v.o0_2

import v0.b_2

import wj.a_2
import wj.p_2
import wj.q_2

import z.c_2
import z.o_2
import z.s1_2

fun BeeButton(
  modifier: e_2?,
  text: String,
  onClick: a_2<v_2>,
  composer: i_2,
  changed: Int,
  defaults: Int,
) {
  val restartComposer = composer.q(591602396)
  val noModifier = defaults and 1
  var currentModifier = modifier
  var dirty: Int
  if (noModifier != 0) {
    // An omitted modifier counts as unchanged, since it is replaced with the empty modifier below.
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.J(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.J(text)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or (if (restartComposer.l(onClick)) 256 else 128)
  }
  // 0x2db masks the three parameter slots; 146 means all three are known unchanged, so the button
  // is skipped.
  if ((dirty and 0x2db) == 146 && restartComposer.t()) {
    restartComposer.w()
  } else {
    if (noModifier != 0) {
      currentModifier = e_2.a_2.c
    }
    val marker = e0_2.a_5
    val contentPadding = y0_2.a
    // Only the container color is set; the other colors keep their defaults.
    val colors = y0_2.a(z_2.c(4294959437L), 0L, 0L, 0L, restartComposer, 6, 14)
    // All elevations are zero, so the button draws flat.
    val elevation = y0_2.b(0f, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, 30)
    val shape = g_2.a(12f)
    // Click handler remembered per onClick instance
    restartComposer.e(-2051628360)
    // The wrapper is rebuilt only when onClick changes; otherwise the stored instance is reused so
    // the button sees a stable handler.
    val onClickChanged = restartComposer.l(onClick)
    var cached = restartComposer.g0()
    if (onClickChanged || cached == i_2.a_2.a) {
      cached = object : m_2(0), a_2<v_2> {
        override fun invoke(): v_2 {
          onClick.invoke()
          return v_2.a
        }
      }
      restartComposer.L0(cached)
    }
    val clickHandler = cached as a_2<v_2>
    restartComposer.W(false)
    val content = object : m_2(3), q_2<s1_2, i_2, Int, v_2> {
      override fun invoke(rowScope: s1_2, composer: i_2, changed: Int): v_2 {
        if ((changed and 0x51) == 16 && composer.t()) {
          composer.w()
        } else {
          val marker = e0_2.a_5
          // The 12 padding around the label adds to the button's own content padding.
          val textModifier = d_2.f(e_2.a_2.c, 12f)
          val lineHeight = sa.a_2.x(16)
          val color = z_2.c(4279240767L)
          val fontFamily = yr.d_2.a
          val fontWeight = g2.z_2.i
          val fontSize = sa.a_2.x(14)
          v8_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
              a0_2(color, fontSize, fontWeight, fontFamily, 0L, null, 0L, 16777176), composer, 48, 6, 64508)
        }
        return v_2.a
      }
    }
    a1_2.a(clickHandler, currentModifier, false, null, elevation, shape, null, colors, null,
        b_2.b(restartComposer, -1136660244, content), restartComposer,
        ((dirty shl 3) and 0x70) or 0x30000000, 332)
  }
  val scope = restartComposer.Z()
  if (scope != null) {
    scope.d = object : m_2(2), p_2<i_2, Int, v_2> {
      override fun invoke(composer: i_2, force: Int): v_2 {
        // The restart lambda passes the resolved modifier, so later recompositions see the default
        // already filled in.
        BeeButton(currentModifier, text, onClick, composer, w_2.i0(changed or 1), defaults)
        return v_2.a
      }
    }
  }
}

fun BeeGrayButton(
  modifier: e_2?,
  text: String,
  onClick: a_2<v_2>,
  composer: i_2,
  changed: Int,
  defaults: Int,
) {
  val restartComposer = composer.q(2094213369)
  val noModifier = defaults and 1
  var currentModifier = modifier
  var dirty: Int
  if (noModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.J(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.J(text)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or (if (restartComposer.l(onClick)) 256 else 128)
  }
  if ((dirty and 0x2db) == 146 && restartComposer.t()) {
    restartComposer.w()
  } else {
    if (noModifier != 0) {
      currentModifier = e_2.a_2.c
    }
    val marker = e0_2.a_5
    val contentPadding = y0_2.a
    val colors = y0_2.a(z_2.c(4293454059L), 0L, 0L, 0L, restartComposer, 6, 14)
    val content = object : m_2(3), q_2<s1_2, i_2, Int, v_2> {
      override fun invoke(rowScope: s1_2, composer: i_2, changed: Int): v_2 {
        if ((changed and 0x51) == 16 && composer.t()) {
          composer.w()
        } else {
          val marker = e0_2.a_5
          val textModifier = d_2.f(e_2.a_2.c, 12f)
          val lineHeight = sa.a_2.x(16)
          val color = z_2.c(4279240767L)
          val fontFamily = yr.d_2.a
          val fontWeight = g2.z_2.i
          val fontSize = sa.a_2.x(14)
          v8_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
              a0_2(color, fontSize, fontWeight, fontFamily, 0L, null, 0L, 16777176), composer, 48, 6, 64508)
        }
        return v_2.a
      }
    }
    // Unlike BeeButton, onClick goes through unwrapped, and its change bits are moved from slot
    // three down to slot one.
    a1_2.a(onClick, currentModifier, false, null, y0_2.b(0f, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, 30),
        g_2.a(12f), null, colors, null, b_2.b(restartComposer, -1885704439, content), restartComposer,
        ((dirty shr 6) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x70), 332)
  }
  val scope = restartComposer.Z()
  if (scope != null) {
    scope.d = object : m_2(2), p_2<i_2, Int, v_2> {
      override fun invoke(composer: i_2, force: Int): v_2 {
        BeeGrayButton(currentModifier, text, onClick, composer, w_2.i0(changed or 1), defaults)
        return v_2.a
      }
    }
  }
}

fun DetailScreen(
  localizationManager: hx.b_2?,
  onContinueClick: a_2<v_2>,
  onCancelClick: a_2<v_2>,
  composer: i_2,
  changed: Int,
) {
  val restartComposer = composer.q(683738077)
  val marker = e0_2.a_5
  val modifier = e_2.a_2.c
  val fullSize = androidx.compose.foundation.layout.e_2.d(modifier)
  val horizontalPadding = 16f
  // Only horizontal padding is applied; the top and bottom edges of the column stay flush.
  val columnModifier = d_2.h(fullSize, horizontalPadding, 0.0f, 2)
  val horizontalAlignment = a1.a_2.a_3.n
  // Column layout
  restartComposer.e(-483455358)
  val measurePolicy = o_2.a(c_2.c, horizontalAlignment, restartComposer)
  restartComposer.e(-1323940314)
  val compositeKeyHash = w_2.M(restartComposer)
  val localMap = restartComposer.R()
  val nodeConstructor = u1.e_2.a_2.b_4
  val skippableContent = s1.r_2.c(columnModifier)
  // Layout nodes can only be emitted into the UI node applier; any other applier is a hard
  // failure.
  if (restartComposer.a !is o0.d_2) {
    w_2.Q()
    throw NullPointerException()
  }
  restartComposer.s()
  // While inserting, a new node is created; otherwise the existing node at this position is
  // reused.
  if (restartComposer.M) {
    restartComposer.K(nodeConstructor)
  } else {
    restartComposer.B()
  }
  w_2.f0(restartComposer, measurePolicy, u1.e_2.a_2.f_4)
  w_2.f0(restartComposer, localMap, u1.e_2.a_2.e_4)
  val setCompositeKeyHash = u1.e_2.a_2.i
  // The composite key hash is written only for a new node or when it differs from the stored
  // value.
  if (restartComposer.M || restartComposer.g0() != compositeKeyHash) {
    unnamed.e_2.g(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
  }
  al.b_2.h(0, skippableContent, s2_2(restartComposer), restartComposer, 2058660585)
  o0_2.a(y1.c_2.a(kz.brivarix.odp.R.drawable.webp_start_verification, restartComposer), null,
      d_2.j(androidx.compose.foundation.layout.e_2.m(modifier, 254f), 0.0f, 32f, 0.0f, 11f, 5), null, null, 0.0f,
      null, restartComposer, 440, 120)
  // Missing translations give an empty title instead of a crash.
  val title = localizationManager?.b("self_service.start_verification.title") ?: ""
  val titleColor = z_2.c(4279440685L)
  val fontFamily = yr.d_2.a
  val titleWeight = g2.z_2.c
  val titleSize = sa.a_2.x(24)
  v8_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      a0_2(titleColor, titleSize, titleWeight, fontFamily, 0L, null, 0L, 16777176), restartComposer, 0, 0, 65534)
  val message = localizationManager?.b("self_service.start_verification.message") ?: ""
  val messageColor = z_2.c(4283848543L)
  val messageWeight = g2.z_2.h
  val messageSize = sa.a_2.x(16)
  val messageStyle = a0_2(messageColor, messageSize, messageWeight, fontFamily, 0L, null, 0L, 16777176)
  val messageLineHeight = sa.a_2.x(24)
  // h_2(3) centers the message text.
  v8_2.b(message, d_2.j(modifier, 0.0f, 12f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, h_2(3),
      messageLineHeight, 0, false, 0, 0, null, messageStyle, restartComposer, 48, 6, 63996)
  val weight = 1.0f
  // Layout weight must be positive; this check guards the constant above.
  if (!(weight > 0.0)) {
    val error = androidx.appcompat.widget.z_2.h("invalid weight ", weight, "; must be greater than zero")
    throw IllegalArgumentException(error.toString())
  }
  // Spacer pushing the buttons to the bottom
  val element = LayoutWeightElement(1.0f, true)
  modifier.b(element)
  a5.c_2.j(element, restartComposer, 0)
  val continueModifier = androidx.compose.foundation.layout.e_2.e(modifier, 1.0f)
  val startText = localizationManager?.b("self_service.start_verification.start_button") ?: ""
  val locale = Locale.ROOT
  // Locale.ROOT keeps uppercasing the same on every device, regardless of the user's language.
  val startLabel = startText.uppercase(locale)
  restartComposer.e(-2051629204)
  // The continue handler is remembered per onContinueClick instance, like the click handler inside
  // BeeButton.
  val onContinueChanged = restartComposer.l(onContinueClick)
  var cached = restartComposer.g0()
  if (onContinueChanged || cached == i_2.a_2.a) {
    cached = object : m_2(0), a_2<v_2> {
      override fun invoke(): v_2 {
        onContinueClick.invoke()
        return v_2.a
      }
    }
    restartComposer.L0(cached)
  }
  val continueHandler = cached as a_2<v_2>
  restartComposer.W(false)
  // The flag 6 marks the modifier as static, so BeeButton does not compare it.
  BeeButton(continueModifier, startLabel, continueHandler, restartComposer, 6, 0)
  a5.c_2.j(androidx.compose.foundation.layout.e_2.g(modifier, horizontalPadding), restartComposer, 6)
  val cancelModifier = androidx.compose.foundation.layout.e_2.e(modifier, 1.0f)
  val cancelLabel = (localizationManager?.b("cancel") ?: "").uppercase(locale)
  // Only the change bits of onCancelClick are passed on, and its slot in DetailScreen is the same
  // as onClick's slot in BeeGrayButton.
  BeeGrayButton(cancelModifier, cancelLabel, onCancelClick, restartComposer, (changed and 0x380) or 6, 0)
  a5.c_2.j(androidx.compose.foundation.layout.e_2.g(modifier, horizontalPadding), restartComposer, 6)
  // These calls close the groups opened for the column and its node, in reverse order of opening.
  restartComposer.W(false)
  restartComposer.W(true)
  restartComposer.W(false)
  restartComposer.W(false)
  val scope = restartComposer.Z()
  if (scope != null) {
    scope.d = object : m_2(2), p_2<i_2, Int, v_2> {
      override fun invoke(composer: i_2, force: Int): v_2 {
        DetailScreen(localizationManager, onContinueClick, onCancelClick, composer, w_2.i0(changed or 1))
        return v_2.a
      }
    }
  }
}

fun PreviewDetailScreen(composer: i_2, changed: Int) {
  val restartComposer = composer.q(-1913203301)
  // With no change bits the preview has no inputs, so it can be skipped whenever skipping is
  // allowed.
  if (changed == 0 && restartComposer.t()) {
    restartComposer.w()
  } else {
    val marker = e0_2.a_5
    ls.o_2.a(`ComposableSingletons$DetailScreenKt`.lambda_2, restartComposer, 6)
  }
  val scope = restartComposer.Z()
  if (scope != null) {
    scope.d = object : m_2(2), p_2<i_2, Int, v_2> {
      override fun invoke(composer: i_2, force: Int): v_2 {
        PreviewDetailScreen(composer, w_2.i0(changed or 1))
        return v_2.a
      }
    }
  }
}
