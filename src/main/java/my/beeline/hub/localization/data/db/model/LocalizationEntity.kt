/*
 * Pairs a localization key with its text, which may be null.
 */
package my.beeline.hub.localization.data.db.model

data class LocalizationEntity(
    val key: String,
    val value: String?
)
