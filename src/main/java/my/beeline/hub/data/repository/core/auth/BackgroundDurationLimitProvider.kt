/*
 * Supplies the longest background stay, in milliseconds, that still keeps authentication alive.
 */
package my.beeline.hub.data.repository.core.auth

interface BackgroundDurationLimitProvider {
    val limitMillis: Long
}
