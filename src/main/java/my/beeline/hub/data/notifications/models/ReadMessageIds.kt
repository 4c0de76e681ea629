/*
 * Wraps a non-null list of Long ids; nothing here checks for empty lists or duplicates.
 */
package my.beeline.hub.data.notifications.models

data class ReadMessageIds(
    val ids: List<Long>
)
