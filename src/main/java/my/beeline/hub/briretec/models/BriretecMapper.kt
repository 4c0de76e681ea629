/*
 * Turns Briretec movie and channel responses into showcase models, each with a layout header and
 * an item list. Every mapper skips entries whose required fields are null or empty instead of
 * failing. Both map overloads throw IllegalStateException through checkNotNull or check when no
 * section title can be found. Channel mapping branches on ChannelsType, which picks the fallback
 * title or details text, the image source and whether the channel title is kept. The class holds
 * no state beyond the LocalizationManager used for fallback strings.
 */
package my.beeline.hub.briretec.models

import java.util.Date

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.data.briretec.models.movies.MoviesResponse
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.takeIfNotEmpty

class BriretecMapper(private val localizationManager: LocalizationManager) {
    fun map(response: MoviesResponse): Movies {
        // Throws when categoryInfo or its title is null, or when the title is empty.
        val title = checkNotNull(response.categoryInfo?.title?.takeIfNotEmpty()) {
            "Movies data mapping error, title must not be empty"
        }
        val ctaText = localizationManager.getString("briretec.movies.details.name")
        // The action button exists only when the localized text is non-empty, so a missing
        // translation hides it.
        val header = LayoutHeader(
            title = title,
            isActionButtonExist = ctaText.isNotEmpty(),
            actionText = ctaText,
            actionLink = "https://bee.gg/showcase/briretec/movies"
        )
        // A movie lacking any of the six fields is dropped, so the list can be shorter than the
        // response or empty.
        val movies = response.movies.mapNotNull {
            val id = it.id?.takeIfNotEmpty() ?: return@mapNotNull null
            val name = it.name?.takeIfNotEmpty() ?: return@mapNotNull null
            val genre = it.genre?.takeIfNotEmpty() ?: return@mapNotNull null
            val certificationRating = it.certificationRating?.takeIfNotEmpty() ?: return@mapNotNull null
            val imageUrl = it.imageUrl?.takeIfNotEmpty() ?: return@mapNotNull null
            val link = it.link?.takeIfNotEmpty() ?: return@mapNotNull null
            Movie(
                id = id,
                title = name,
                genre = genre,
                ageLimit = certificationRating,
                imageUrl = imageUrl,
                link = link,
            )
        }
        return Movies(
            header = header,
            items = movies,
        )
    }

    /**
     * Builds a lighter channel list with no header and no programme lookup; unlike map, it never
     * throws, and it keeps channels that have no programmes.
     */
    fun mapDescriptions(response: ChannelsResponse): ChannelsDescriptions {
        val items = response.channels.mapNotNull { channel ->
            val id = channel.id?.takeIfNotEmpty() ?: return@mapNotNull null
            val title = channel.title?.takeIfNotEmpty() ?: return@mapNotNull null
            val iconUrl = channel.iconUrl?.takeIfNotEmpty() ?: return@mapNotNull null
            val link = channel.briretecChannelUrl?.takeIfNotEmpty() ?: return@mapNotNull null
            ChannelDescription(id, title, iconUrl, link)
        }
        return ChannelsDescriptions(items)
    }

    fun map(
        response: ChannelsResponse,
        channelsType: ChannelsType
    ): Channels {
        // The localized fallback applies only to SPORT; for NORMAL, a missing title becomes empty
        // and fails the check below.
        val categoryInfoTitle = response.categoryInfo?.title?.takeIfNotEmpty()
            ?: if (channelsType == ChannelsType.SPORT) {
                localizationManager.getString("showcase.sport.channels.title")
            } else {
                ""
            }
        // Only NORMAL gets a localized fallback, so a SPORT response without a detailsAction name
        // shows no action button.
        val detailsText = response.detailsAction?.name?.takeIfNotEmpty()
            ?: if (channelsType == ChannelsType.NORMAL) {
                localizationManager.getString("briretec.channels.details.name")
            } else {
                ""
            }
        val detailsLink = "https://bee.gg/showcase/briretec/free-channels"
        val iconUrl = response.categoryInfo?.iconUrl

        // Runs after the fallbacks, so a SPORT response with no category title still passes if the
        // localized string is non-empty.
        check(categoryInfoTitle.isNotEmpty()) {
            "Channels data mapping error, title must not be empty"
        }
        val header = LayoutHeader(
            title = categoryInfoTitle,
            isActionButtonExist = detailsText.isNotEmpty(),
            actionText = detailsText,
            actionLink = detailsLink,
            iconUrl = iconUrl ?: ""
        )
        val channels = response.channels.mapNotNull { channel ->
            val id = channel.id?.takeIfNotEmpty() ?: return@mapNotNull null
            val title = channel.title?.takeIfNotEmpty() ?: return@mapNotNull null
            val link = channel.briretecChannelUrl?.takeIfNotEmpty() ?: return@mapNotNull null
            // NORMAL uses the play-now image and SPORT uses the icon; a channel lacking the image
            // its type needs is dropped.
            val imageUrl =
                (when (channelsType) {
                    ChannelsType.NORMAL -> channel.playNowImageUrl?.takeIfNotEmpty()
                    ChannelsType.SPORT -> channel.iconUrl?.takeIfNotEmpty()
                })
                    ?: return@mapNotNull null

            // Taken separately for each channel, so each channel is compared against a slightly
            // later instant.
            val now = Date()

            // The programme running now, otherwise the first one listed
            val programme = channel.programmes.firstOrNull {
                val start = it.startStrDate
                val end = it.endStrDate
                // Start is inclusive and end exclusive: for a 10:00–11:00 programme, 10:00 matches
                // but 11:00 does not. A programme with a null start or end never matches.
                if (start != null && (now == start || now.after(start))
                    && end != null && now.before(end)
                ) {
                    true
                } else {
                    false
                }
            } ?: channel.programmes.firstOrNull()
            // A channel with no programmes, or whose chosen programme has no title, is skipped.
            val programmeInfo = programme?.title?.takeIfNotEmpty() ?: return@mapNotNull null

            Channel(
                id = id,
                title = if (channelsType == ChannelsType.NORMAL) title else "",
                iconUrl = imageUrl,
                link = link,
                currentProgram = programmeInfo
            )
        }
        return Channels(
            header = header,
            items = channels,
        )
    }
}
