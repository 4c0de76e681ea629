/*
 * Supplies the analytics key strings used for account and bonus clicks.
 */
package my.beeline.hub.feature.header.api.di

interface HeaderAnalyticsKeyProvider {

    val accountClick: String
    val bonusClick: String
}
