package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only eventsDate, backgroundColor, isFree and events are non-null. Every other styling and text
 * field may be absent, so each needs a fallback when rendered. subtitleOfflineText is a list,
 * unlike its online counterpart, which is a single string. backgroundColor is also a list of
 * strings.
 */
data class SportTranslationsBlockDto(
    @FieldAlias("eventsDate")val eventsDate: String,
    @FieldAlias("backgroundColor")val backgroundColor: List<String>,
    @FieldAlias("languageTranslation")val languageTranslation: String?,
    @FieldAlias("iconUrl")val iconUrl: String?,
    @FieldAlias("isFree")val isFree: Boolean,
    @FieldAlias("titleColor")val titleColor: String?,
    @FieldAlias("titleText")val titleText: String?,
    @FieldAlias("subtitleOnlineText")val subtitleOnlineText: String?,
    @FieldAlias("subtitleOnlineColor")val subtitleOnlineColor: String?,
    @FieldAlias("subtitleOfflineText")val subtitleOfflineText: List<String>?,
    @FieldAlias("subtitleOfflineColor")val subtitleOfflineColor: String?,
    @FieldAlias("buttonBackgroundColor")val buttonBackgroundColor: String?,
    @FieldAlias("buttonTextColor")val buttonTextColor: String?,
    @FieldAlias("buttonText")val buttonText: String?,
    @FieldAlias("translationTitleOnline")val translationTitleOnline: String?,
    @FieldAlias("translationTitleOffline")val translationTitleOffline: String?,
    @FieldAlias("events")val events: List<Event>
)
