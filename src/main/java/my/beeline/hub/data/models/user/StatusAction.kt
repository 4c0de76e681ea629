/*
 * Data class holding one action string, compared by value.
 */
package my.beeline.hub.data.models.user

data class StatusAction(val action: String)
