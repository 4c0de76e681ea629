/*
 * Static helpers cover four areas: moving focus between Android views, mapping key codes and focus
 * directions, finding character boundaries and cursor text in text fields, and converting or
 * formatting values for logging, camera orientation and hashing. None of them keeps state of its
 * own. The only shared state they read is the process-wide EmojiCompat instance, which the two
 * boundary helpers consult on every call. Direction numbers flow from keyCodeToFocusDirection into
 * requestFocusDirectional, and focusDirectionFromInt turns those View constants into Compose focus
 * directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ime

import android.graphics.Rect
import android.text.Spanned
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.EmojiCompat
import io.fotoapparat.hardware.orientation.Orientation
import app.color2.ColorUtils
import com.talvotra.model.Message
import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.k5_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import androidx.compose.ui.focus.calculateFocusRectRelativeTo
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect as Rect2
import ui.widget.Alignment
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.text.BreakIterator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.data.verification.entities.ArrowType
import measurement.MeasurementFlags
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse
import androidx.compose.ui.text.input.TextFieldValue as TextFieldState
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import app.sport.model.Highlight
import app.sport.model.RailItems
import app.sport.model.RailModel
import beltelio.TalroVoFetcher
import app.sport.model.SportLayoutInfo
import app.sport.model.TalroVoEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * The kind given at construction fixes which of three providers provide() reads; it never changes
 * afterwards.
 */
class AppUtils(
  @JvmField val kind: Int,
) {
  // Each branch reads the flag list first so that its holder class is initialised.
  fun provide(): Any =
    when (kind) {
      // Kind 1 and kind 2 have their own branches, and every other value, including 0 and
      // negatives, falls through to the last branch.
      1 -> {
        MeasurementFlags.flags
        b6_2.b.get().i()
      }
      2 -> {
        MeasurementFlags.flags
        k5_2.b.get().B()
      }
      else -> {
        MeasurementFlags.flags
        k5_2.b.get().l0()
      }
    }

  companion object {
    @JvmStatic
    fun boundsInWindow(
      view: View,
      composeRoot: View,
    ): Rect2? {
      // The rectangle is measured relative to composeRoot, not to the window, and the result is
      // null when no rectangle can be computed.
      return view.calculateFocusRectRelativeTo(composeRoot)
    }

    @JvmStatic
    internal fun arrowPosition(update: VerificationUpdate): Alignment =
      when {
        // A hidden arrow yields Center whatever its type, and any arrow type other than LEFT or
        // RIGHT is also centred.
        !update.showArrow -> Alignment.Center
        update.arrowType == ArrowType.LEFT -> Alignment.Left
        update.arrowType == ArrowType.RIGHT -> Alignment.Right
        else -> Alignment.Center
      }

    @JvmStatic
    fun nextCharacterBoundary(
      position: Int,
      text: String,
    ): Int {
    // EmojiCompat.get() is only called after isConfigured(), so an unconfigured app goes straight
    // to the BreakIterator path.
    val config = if (EmojiCompat.isConfigured()) EmojiCompat.get() else null
    // Only a load state equal to 1 enables the emoji lookup, and an emoji result of -1 also falls
    // back to BreakIterator. Example: in "a👍b" at position 1, following(1) returns 3 because the
    // two-char surrogate pair is one character.
    return (if (config?.loadState == 1) config else null)
      ?.let {
        it.getEmojiEnd(text, position)
      }
      ?.takeIf { position -> position != -1 }
      ?: BreakIterator
        .getCharacterInstance()
        .apply {
          setText(text)
        }.following(position)
    }

    @JvmStatic
    fun previousCharacterBoundary(
      position: Int,
      text: String,
    ): Int {
    val config = if (EmojiCompat.isConfigured()) EmojiCompat.get() else null
    return (if (config?.loadState == 1) config else null)
      ?.let {
        // The lookup starts one char before the cursor, clamped at 0, so an emoji ending right at
        // the cursor is found. At position 0, BreakIterator.preceding returns BreakIterator.DONE
        // (-1).
        it.getEmojiStart(text, max(0, position - 1))
      }
      ?.takeIf { position -> position != -1 }
      ?: BreakIterator
        .getCharacterInstance()
        .apply {
          setText(text)
        }.preceding(position)
    }

    @JvmStatic
    fun selectedText(fieldState: TextFieldState): AnnotatedString =
      // A backwards selection returns the same text as a forward one.
      fieldState.getSelectedText()

    @JvmStatic
    fun textAfterCursor(
      fieldState: TextFieldState,
      maxChars: Int,
    ): AnnotatedString =
      fieldState.getTextAfterSelection(maxChars)

    @JvmStatic
    fun textBeforeCursor(
      fieldState: TextFieldState,
      maxChars: Int,
    ): AnnotatedString =
      fieldState.getTextBeforeSelection(maxChars)

    @JvmStatic
    fun isHiddenMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean =
      // kotlin-reflect: short name first, then the special fq names, then overridden built-ins.
      ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(callableMemberDescriptor)

    @JvmStatic
    fun logNotInstance(
      `class`: Class<*>,
      o: Any?,
      logger: ILogger,
    ) {
      // A null object is reported under the name "Hint". canonicalName is null for anonymous and
      // local classes.
      logger.log(
        SentryLevel.DEBUG,
        "%s is not %s",
        if (o != null) o.javaClass.canonicalName else "Hint",
        `class`.canonicalName,
      )
    }

    @JvmStatic
    fun mapTalroVo(talroVoResponse: TalroVoResponse, activatedEventsResponses: List<TalroVoActivatedEventsResponse>?): RailModel =
      TalroVoFetcher.mapTalroVo(talroVoResponse, activatedEventsResponses)

    /**
     * The output begins with initString, followed by eight name=value pairs separated by ", ".
     */
    @JvmStatic
    fun messageToString(
      message: Message,
      initString: String,
    ): String =
      StringBuilder(initString)
        .append("GroupChatSender=")
        .append(message.groupChatSender)
        .append(", ")
        .append("ChatUser=")
        .append(message.chatUser)
        .append(", ")
        .append("Mid=")
        .append(message.mid)
        .append(", ")
        .append("MsgType=")
        .append(message.msgType)
        .append(", ")
        .append("ChatType=")
        .append(message.chatType)
        .append(", ")
        .append("MsgTime=")
        .append(message.msgTime)
        .append(", ")
        .append("Status=")
        .append(message.status)
        .append(", ")
        .append("ReplyTo=")
        .append(message.replyTo)
        .toString()

    @JvmStatic
    fun requestFocusDirectional(
      view: View,
      direction: Int?,
      rect: Rect?,
    ): Boolean {
      @Suppress("NAME_SHADOWING")
      val direction = direction ?: return view.requestFocus()

      if (view !is ViewGroup) {
        return view.requestFocus(direction, rect)
      }
      // A group that is focused itself reports success without moving focus to a child.
      if (view.isFocused) {
        return true
      }
      // A focusable group that holds no focus takes the focus itself, not one of its children.
      if (view.isFocusable && !view.hasFocus()) {
        return view.requestFocus(direction, rect)
      }
      // Compose hosts resolve directional focus inside their own tree, so FocusFinder is skipped
      // for them.
      if (view is AndroidComposeView) {
        return view.requestFocus(direction, rect)
      }
      // With a rectangle, the search starts from that area inside the group. If nothing is found
      // there, the group itself is asked.
      if (rect != null) {
        val nextFocus =
          FocusFinder.getInstance().findNextFocusFromRect(
            view,
            rect,
            direction,
          )
        return nextFocus?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
      }
      // Without a rectangle, the search starts from the currently focused descendant, or from the
      // group's edge when none has focus.
      val focused = if (view.hasFocus()) view.findFocus() else null
      val nextFocus =
        FocusFinder.getInstance().findNextFocus(
          view,
          focused,
          direction,
        )
      return nextFocus?.requestFocus(direction) ?: view.requestFocus(direction)
    }

    @JvmStatic
    fun keyCodeToFocusDirection(keyCode: Int): Int? =
      when (keyCode) {
        // These codes use the same numbers as focusDirectionFromInt. For example, 5 gives
        // FOCUS_UP, which maps back to FocusDirection(5).
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        else -> null
      }

    @JvmStatic
    fun focusDirectionFromInt(value: Int): FocusDirection? =
      when (value) {
        View.FOCUS_UP -> FocusDirection(5)
        View.FOCUS_DOWN -> FocusDirection(6)
        View.FOCUS_LEFT -> FocusDirection(3)
        View.FOCUS_RIGHT -> FocusDirection(4)
        View.FOCUS_FORWARD -> FocusDirection(1)
        View.FOCUS_BACKWARD -> FocusDirection(2)
        else -> null
      }

    @JvmStatic
    fun Int.toOrientation(): Orientation =
      when (this) {
        // Both 0 and 360 mean portrait. Any value other than the exact multiples listed, such as
        // 45 or -90, throws.
        0, 360 -> {
          Orientation.Vertical.Portrait
        }
        90 -> {
          Orientation.Horizontal.Landscape
        }
        180 -> {
          Orientation.Vertical.ReversePortrait
        }
        270 -> {
          Orientation.Horizontal.ReverseLandscape
        }
        else -> {
          throw IllegalArgumentException("Cannot convert $this to absolute Orientation.")
        }
      }

    // MurmurHash3 mixing of a single block.
    @JvmStatic
    fun murmurMix(hash: Int): Int {
      val c1 = 0xcc9e2d51.toInt()
      val c2 = 0x1b873593.toInt()
      val r1 = 15

      // Int multiplication wraps on overflow, so each product keeps only its low 32 bits.
      // rotateLeft(15) moves the top 15 bits to the bottom instead of dropping them.
      var k = hash

      k *= c1
      k = k.rotateLeft(r1)
      k *= c2
      return k
    }
  }
}
