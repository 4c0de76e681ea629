/*
 * Holds the notifications screen state, made up of only a localized title and subtitle, plus an
 * empty marker interface for a localization source.
 */
package feature.components

interface NotificationsComponent {
    data class State(
        val localization: Localization
    ){
        data class Localization(
            val notificationTitleText: String,
            val notificationSubtitleText: String
        )
    }

    interface NotificationsLocalizationSource
}
