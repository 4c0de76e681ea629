package my.beeline.hub.briretec.models

/**
 * Channel summary that mapDescriptions builds only from non-empty fields.
 */
data class ChannelDescription(
    val id: String,
    val title: String,
    val iconUrl: String,
    val link: String,
)
