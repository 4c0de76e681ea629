package my.beeline.hub.feature.messenger

import my.beeline.hub.localization.LocalizationManager

/**
 * Text helpers of the messenger screens.
 */
object ChatUtils {

    /**
     * True when the text is made of emoji only: pictographic symbols with their joiners, variation
     * selectors and skin-tone modifiers.
     */
    fun isEmoji(text: String): Boolean =
        text.isNotEmpty() && text.codePoints().allMatch { codePoint ->
            Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() ||
                codePoint == 0x200D || codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF
        }

    /**
     * The texts of the partner's status line, by the keys ChatTimeFormatter.getLastSeenTime reads.
     */
    fun loadUserStatusLocalization(localizationManager: LocalizationManager): Map<String, String> =
        listOf("messages.contacts.user.status", "messages.contacts.user.last.seen", "chat_bot.date.yesterday")
            .associateWith { localizationManager.getString(it) }
}
