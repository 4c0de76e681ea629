/*
 * Holds one sport-broadcast block read from JSON by Gson, with each property bound to the key
 * given in its SerializedName. The colours, texts and icon are nullable, while eventsDate,
 * backgroundColor, isFree and events are declared non-null.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

/**
 * Subtitles come in separate online and offline variants, and subtitleOfflineText and
 * backgroundColor are lists, not single strings. Gson fills fields by reflection, so the non-null
 * declarations are not checked while parsing.
 */
data class SportTranslationsBlockDto(
    @SerializedName("eventsDate")val eventsDate: String,
    @SerializedName("backgroundColor")val backgroundColor: List<String>,
    @SerializedName("languageTranslation")val languageTranslation: String?,
    @SerializedName("iconUrl")val iconUrl: String?,
    @SerializedName("isFree")val isFree: Boolean,
    @SerializedName("titleColor")val titleColor: String?,
    @SerializedName("titleText")val titleText: String?,
    @SerializedName("subtitleOnlineText")val subtitleOnlineText: String?,
    @SerializedName("subtitleOnlineColor")val subtitleOnlineColor: String?,
    @SerializedName("subtitleOfflineText")val subtitleOfflineText: List<String>?,
    @SerializedName("subtitleOfflineColor")val subtitleOfflineColor: String?,
    @SerializedName("buttonBackgroundColor")val buttonBackgroundColor: String?,
    @SerializedName("buttonTextColor")val buttonTextColor: String?,
    @SerializedName("buttonText")val buttonText: String?,
    @SerializedName("translationTitleOnline")val translationTitleOnline: String?,
    @SerializedName("translationTitleOffline")val translationTitleOffline: String?,
    @SerializedName("events")val events: List<Event>
)
