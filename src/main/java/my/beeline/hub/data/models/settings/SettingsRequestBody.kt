/*
 * Body with one required fcmId string; it carries no serialization annotations.
 */
package my.beeline.hub.data.models.settings

data class SettingsRequestBody(
    val fcmId: String
)
