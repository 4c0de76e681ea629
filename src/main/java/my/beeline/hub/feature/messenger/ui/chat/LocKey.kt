package my.beeline.hub.feature.messenger.ui.chat

/**
 * Localization keys of the chat screen.
 */
internal object LocKey {
    const val MESSENGER_CONTACT_DETAILS_ISBLOCKED_BANNER_TEXT = "messenger.contact.details.isblocked.banner.text"
}
