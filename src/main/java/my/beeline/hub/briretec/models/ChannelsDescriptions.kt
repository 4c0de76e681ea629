package my.beeline.hub.briretec.models

/**
 * Output of mapDescriptions; the list may be empty.
 */
data class ChannelsDescriptions(
    val items: List<ChannelDescription>
)
