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
import app.sport.model.SportLayoutInfo
import app.sport.model.TalroVoEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

class AppUtils(
  @JvmField val kind: Int,
) {
  // Each branch reads the flag list first so that its holder class is initialised.
  fun provide(): Any =
    when (kind) {
      1 -> {
        MeasurementFlags.flags
        b6_2.b.get().i()
      }
      2 -> {
        MeasurementFlags.flags
        k5_2.b.get().B()
      }
      else -> {
        // Any kind other than 1 or 2 takes this branch.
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
      // The result is relative to the Compose root. A view at (120, 300) with the root at (20,
      // 100) gives left 100, top 200.
      return view.calculateFocusRectRelativeTo(composeRoot)
    }

    @JvmStatic
    internal fun arrowPosition(update: VerificationUpdate): Alignment =
      when {
        // A hidden arrow yields Center whatever the arrow type.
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
    // The emoji-aware path runs only when EmojiCompat is configured and its load state is 1.
    // Otherwise BreakIterator alone decides.
    val config = if (EmojiCompat.isConfigured()) EmojiCompat.get() else null
    return (if (config?.loadState == 1) config else null)
      ?.let {
        // Out-of-range positions give -1, which falls through to BreakIterator.
        it.getEmojiEnd(text, position)
      }
      ?.takeIf { position -> position != -1 }
      ?: BreakIterator
        .getCharacterInstance()
        .apply {
          // following returns BreakIterator.DONE (-1) at the end of the text and throws
          // IllegalArgumentException for a position outside it.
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
        // Position 0 is queried as 0 rather than -1.
        it.getEmojiStart(text, max(0, position - 1))
      }
      ?.takeIf { position -> position != -1 }
      ?: BreakIterator
        .getCharacterInstance()
        .apply {
          // preceding returns DONE (-1) at the start of the text.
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
      // The end is clamped to the text length. Length 10, cursor 8 and maxChars 5 give 8 to 10.
      fieldState.getTextAfterSelection(maxChars)

    @JvmStatic
    fun textBeforeCursor(
      fieldState: TextFieldState,
      maxChars: Int,
    ): AnnotatedString =
      // The start is clamped to 0. Cursor 3 and maxChars 5 give 0 to 3.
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
      // A null object is logged under the name "Hint".
      logger.log(
        SentryLevel.DEBUG,
        "%s is not %s",
        if (o != null) o.javaClass.canonicalName else "Hint",
        `class`.canonicalName,
      )
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun mapTalroVo(talroVoResponse: TalroVoResponse, activatedEventsResponses: List<TalroVoActivatedEventsResponse>?): RailModel {
      val sportTranslations = talroVoResponse.sportTranslationsBlockDtoList
      val highlightsDto = talroVoResponse.highlightList
      // Throws IllegalStateException when the translation list is null or empty.
      if (sportTranslations.isNullOrEmpty()) error("Sport rail data mapping error, title must not be empty")

      val eventTimeFormatter =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)

      val events =
        sportTranslations.flatMap { translation ->
          translation?.events?.mapNotNull { event ->
            val teams = event.teams
            // An event counts as online once its start is at most 15 minutes away. At 18:50, an
            // event at 19:00 is online and one at 19:10 is not.
            val presentTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 15) }
            // The date and time are parsed in the device time zone and compared as epoch
            // milliseconds. A ParseException here is not caught and aborts the whole mapping.
            eventTimeFormatter
              .parse("${translation.eventsDate} ${event.eventTime}")
              ?.let { eventDate ->
                val isEventOnline = presentTime.time.time >= eventDate.time
                // An event is kept only when its URL and both teams' names and logo URLs are
                // non-empty. Otherwise it is dropped.
                event.url?.takeIf { it.isNotEmpty() }?.let { eventUrl ->
                  teams?.getOrNull(0)?.teamName?.takeIf { it.isNotEmpty() }?.let { firstCommand ->
                    teams.getOrNull(0)?.teamLogoUrl?.takeIf { it.isNotEmpty() }?.let { firstCommandLogoUrl ->
                      teams.getOrNull(1)?.teamName?.takeIf { it.isNotEmpty() }?.let { secondCommand ->
                        teams.getOrNull(1)?.teamLogoUrl?.takeIf { it.isNotEmpty() }?.let { secondCommandLogoUrl ->
                          val title = sportTranslations.firstNotNullOf { it?.titleText ?: "" }
                          // A failure while matching subscriptions drops the whole event.
                          val isSubscribed =
                            try {
                              // Activated events carry UTC timestamps, so they match only when
                              // both sides are the same instant. A null list means not subscribed.
                              activatedEventsResponses?.firstOrNull {
                                it.firstCommand == firstCommand &&
                                  it.secondCommand == secondCommand &&
                                  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                                    .apply {
                                      timeZone = TimeZone.getTimeZone("UTC")
                                    }.parse(it.eventDateTime)
                                    ?.time == eventDate.time
                              } != null
                            } catch (_: Exception) {
                              return@let null
                            }
                          TalroVoEvent(
                            eventName = title,
                            isEventOnline = isEventOnline,
                            eventDate = eventDate,
                            eventUrl = eventUrl,
                            firstTeamName = firstCommand,
                            firstTeamLogoUrl = firstCommandLogoUrl,
                            secondTeamName = secondCommand,
                            secondTeamLogoUrl = secondCommandLogoUrl,
                            isAlarmActivated = isSubscribed,
                          )
                        }
                      }
                    }
                  }
                }
              }
          } ?: emptyList()
        }

      // This is true if any kept event is online, and false when no events were kept.
      val isEventOnline = events.any { it.isEventOnline }

      // Throws NoSuchElementException if every translation is null. The layout uses only this
      // first non-null one.
      val sportTranslation = sportTranslations.firstNotNullOf { it }

      // backgroundColor needs at least one entry or first() throws. A missing second entry parses
      // an empty string. When offline, the subtitle takes the first entry of subtitleOfflineText
      // and the button text takes its second.
      val sportLayoutInfo =
        SportLayoutInfo(
          backgroundGradientStart = ColorUtils.parseHexToLong(sportTranslation.backgroundColor.first()),
          backgroundGradientEnd = ColorUtils.parseHexToLong(sportTranslation.backgroundColor.getOrNull(1) ?: ""),
          iconUrl = sportTranslation.iconUrl ?: "",
          isFree = sportTranslation.isFree,
          hasOnlineMatches = isEventOnline,
          titleColor = ColorUtils.parseHexToLong(sportTranslation.titleColor ?: ""),
          titleText = sportTranslation.titleText ?: "",
          subtitleColor =
            ColorUtils.parseHexToLong(
              if (isEventOnline) {
                sportTranslation.subtitleOnlineColor
              } else {
                sportTranslation.subtitleOfflineColor
              } ?: "",
            ),
          subtitle = (if (isEventOnline) sportTranslation.subtitleOnlineText else sportTranslation.subtitleOfflineText?.firstOrNull()) ?: "",
          buttonTextColor = ColorUtils.parseHexToLong(sportTranslation.buttonTextColor ?: ""),
          buttonBackgroundColor = ColorUtils.parseHexToLong(sportTranslation.buttonBackgroundColor ?: ""),
          subtitleSecond = (if (isEventOnline) sportTranslation.buttonText else sportTranslation.subtitleOfflineText?.getOrNull(1)) ?: "",
          translationTitle =
            if (isEventOnline) {
              sportTranslation.translationTitleOnline
            } else {
              sportTranslation.translationTitleOffline
            } ?: "",
        )
      // Highlights lacking an image, URL template, name or URI are dropped. For example,
      // "img/{width}x{height}{crop}" with 320 and 180 becomes "img/320x180".
      val highlights =
        highlightsDto?.highlights?.mapNotNull { highlight ->
          highlight.images?.firstOrNull()?.let { image ->
            image.urlTemplate?.takeIf { it.isNotEmpty() }?.let { urlTemplate ->
              highlight.name?.takeIf { it.isNotEmpty() }?.let { highlightName ->
                highlight.uri?.takeIf { it.isNotEmpty() }?.let { highlightUri ->
                  Highlight(
                    imageUrl =
                      urlTemplate
                        .replace("{crop}", "")
                        .replace("{width}", image.width.toString())
                        .replace("{height}", image.height.toString()),
                    title = highlightName,
                    link = highlightUri,
                  )
                }
              }
            }
          }
        } ?: emptyList()

      // The header offers an action only when detailsAction has a non-empty name. Title, action
      // title and URL default to empty.
      val detailsAction = highlightsDto?.detailsAction

      return RailModel(
        sportLayoutInfo = sportLayoutInfo,
        events = events,
        items =
          RailItems(
            header =
              LayoutHeader(
                title = highlightsDto?.highlightTitle ?: "",
                isActionButtonExist = highlightsDto != null && detailsAction != null && !detailsAction.name.isNullOrEmpty(),
                actionText = if (highlightsDto != null && detailsAction != null) detailsAction.name ?: "" else "",
                actionLink = if (highlightsDto != null && detailsAction != null) detailsAction.url ?: "" else "",
              ),
            highlights = highlights,
          ),
      )
    }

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
      // Without a direction, the view takes focus with no direction or rect.
      @Suppress("NAME_SHADOWING")
      val direction = direction ?: return view.requestFocus()

      if (view !is ViewGroup) {
        return view.requestFocus(direction, rect)
      }
      // An already focused group reports success without moving focus.
      if (view.isFocused) {
        return true
      }
      // A focusable group not holding focus takes focus itself before any child search.
      if (view.isFocusable && !view.hasFocus()) {
        return view.requestFocus(direction, rect)
      }
      // Compose views handle directional focus themselves, so the FocusFinder search is skipped.
      if (view is AndroidComposeView) {
        return view.requestFocus(direction, rect)
      }
      if (rect != null) {
        val nextFocus =
          FocusFinder.getInstance().findNextFocusFromRect(
            view,
            rect,
            direction,
          )
        // If no child is found in that direction, the group itself is asked to take focus.
        return nextFocus?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
      }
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
        // This table and focusDirectionFromInt are inverses. Changing one requires changing the
        // other.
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
        // Only exact right angles are accepted, with 360 treated as 0. Any other value, including
        // negatives, throws.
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
      // The constant exceeds Int.MAX_VALUE, so it is written as a Long and truncated to the same
      // 32 bits.
      val c1 = 0xcc9e2d51.toInt()
      val c2 = 0x1b873593.toInt()
      val r1 = 15

      var k = hash

      // Multiplication overflows and wraps modulo 2^32, which the mixing depends on.
      k *= c1
      k = k.rotateLeft(r1)
      k *= c2
      return k
    }
  }
}
