/*
 * Loads the sport rail. fetchTalroVo requests the account's matches and then the activated matches
 * from AccountDataSource, and hands both to mapTalroVo, which turns the response into a RailModel.
 * mapTalroVo builds an event card from each translation's events, marks events starting within 15
 * minutes as online and flags events that match an activated match. It then styles the layout from
 * the first non-null translation and builds the highlight cards and a header. An exception thrown
 * while mapping reaches fetchTalroVo's catch and becomes TalroVoResult.Error rather than a crash.
 */
package beltelio

import app.datasource.AccountDataSource
import app.money.Failure
import app.money.Success
import app.color2.ColorUtils
import app.sport.model.Highlight
import app.sport.model.RailItems
import app.sport.model.SportLayoutInfo
import app.sport.model.TalroVoEvent
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import app.sport.model.RailModel
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse

class TalroVoFetcher(
    private val api: AccountDataSource
) {
    /**
     * Any failed or unexpected result from the matches request, or any thrown exception other than
     * cancellation, collapses to Error.
     */
    suspend fun fetchTalroVo(): TalroVoResult {
        try {
            val apiResult = api.getMatchesForAccount()
            if (apiResult is Success<*>) {
                // The cast is unchecked, so a value of another type throws ClassCastException,
                // which the generic catch below turns into Error.
                val talroVo = apiResult.value as TalroVoResponse

                // Activated matches are requested only after the matches succeed; any result other
                // than Success or Failure counts as an error.
                return when (val activatedResult = api.getActivatedMatches()) {
                    is Success<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val activatedMatches = activatedResult.value as List<TalroVoActivatedEventsResponse>
                        TalroVoResult.Success(
                            talroVo = mapTalroVo(talroVo, activatedMatches)
                        )
                    }
                    // A failed request for activated matches still yields the rail, without them
                    is Failure -> TalroVoResult.Success(
                        talroVo = mapTalroVo(talroVo, null)
                    )
                    else -> TalroVoResult.Error
                }
            } else {
                return TalroVoResult.Error
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as
            // Error; this catch must stay above the Exception one.
            throw e
        } catch (e: Exception) {
            return TalroVoResult.Error
        }
    }

    /**
     * The result of fetchTalroVo: Success carries the mapped rail, and Error carries nothing about
     * the cause.
     */
    sealed interface TalroVoResult {

        data object Error : TalroVoResult

        data class Success(val talroVo: RailModel) : TalroVoResult
    }

    companion object {
        /** Maps the matches response to the sport rail. */
        @JvmStatic
        @Throws(ParseException::class)
        fun mapTalroVo(talroVoResponse: TalroVoResponse, activatedEventsResponses: List<TalroVoActivatedEventsResponse>?): RailModel {
          val sportTranslations = talroVoResponse.sportTranslationsBlockDtoList
          val highlightsDto = talroVoResponse.highlightList
          // A missing or empty translation list fails with IllegalStateException, which
          // fetchTalroVo turns into Error.
          if (sportTranslations.isNullOrEmpty()) error("Sport rail data mapping error, title must not be empty")

          // No time zone is set, so event times are read in the device's default zone, while
          // activated matches below are read in UTC; both become absolute instants before they are
          // compared.
          val eventTimeFormatter =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)

          val events =
            sportTranslations.flatMap { translation ->
              translation?.events?.mapNotNull { event ->
                val teams = event.teams
                // Now plus 15 minutes, so an event counts as online once it starts within 15
                // minutes. Example: with a start of 18:00 and now 17:50, the shifted time is 18:05
                // >= 18:00, so the event is online; at 17:40 the shifted time is 17:55 and it is
                // not.
                val presentTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 15) }
                // A date or time that doesn't match the pattern throws ParseException, which is
                // not caught here and fails the whole mapping.
                eventTimeFormatter
                  .parse("${translation.eventsDate} ${event.eventTime}")
                  ?.let { eventDate ->
                    val isEventOnline = presentTime.time.time >= eventDate.time
                    // An event is kept only with a non-empty URL and non-empty names and logo URLs
                    // for both the first and second team; otherwise the chain yields null and
                    // mapNotNull drops it.
                    event.url?.takeIf { it.isNotEmpty() }?.let { eventUrl ->
                      teams?.getOrNull(0)?.teamName?.takeIf { it.isNotEmpty() }?.let { firstCommand ->
                        teams.getOrNull(0)?.teamLogoUrl?.takeIf { it.isNotEmpty() }?.let { firstCommandLogoUrl ->
                          teams.getOrNull(1)?.teamName?.takeIf { it.isNotEmpty() }?.let { secondCommand ->
                            teams.getOrNull(1)?.teamLogoUrl?.takeIf { it.isNotEmpty() }?.let { secondCommandLogoUrl ->
                              val title = sportTranslations.firstNotNullOf { it?.titleText ?: "" }
                              // A failure while matching subscriptions drops the whole event.
                              val isSubscribed =
                                try {
                                  // A null list leaves the expression as null != null, so the
                                  // event is not subscribed. A candidate matches on both team
                                  // names and the same start instant, and a new parser is built
                                  // for each candidate.
                                  activatedEventsResponses?.firstOrNull {
                                    it.firstCommand == firstCommand &&
                                      it.secondCommand == secondCommand &&
                                      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                                        .apply {
                                          // eventDateTime carries a literal Z, so the parser must
                                          // use UTC for its instant to equal eventDate.
                                          timeZone = TimeZone.getTimeZone("UTC")
                                        }.parse(it.eventDateTime)
                                        ?.time == eventDate.time
                                  } != null
                                } catch (_: Exception) {
                                  // This returns from the innermost let lambda, so the chain for
                                  // this event yields null.
                                  return@let null
                                }
                              // Every event takes the title of the first translation entry, or an
                              // empty string if that entry is null or untitled, because the lambda
                              // given to firstNotNullOf never returns null; it is not the title of
                              // the event's own block.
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

          // The rail is online if any kept event is, and this choice selects the online or offline
          // subtitle, colours and translation title below.
          val isEventOnline = events.any { it.isEventOnline }

          // Throws NoSuchElementException if every entry is null, which ends in Error.
          val sportTranslation = sportTranslations.firstNotNullOf { it }

          // backgroundColor.first() requires at least one colour, and a missing second colour is
          // passed as an empty string. When online, subtitle and subtitleSecond come from
          // subtitleOnlineText and buttonText; when offline, they come from the first and second
          // subtitleOfflineText entries, each falling back to an empty string.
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
          // A highlight is kept only if its first image has a non-empty URL template and the
          // highlight has a non-empty name and URI. The template's {crop} is removed and {width}
          // and {height} take the image size, so ".../{crop}{width}x{height}.jpg" with 320 by 180
          // becomes ".../320x180.jpg".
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

          val detailsAction = highlightsDto?.detailsAction

          // The header's action button exists only when detailsAction has a non-empty name.
          // Without a highlights block or an action, the title, action text and action link are
          // empty strings.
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
    }
}
