/*
 * Holds a single compile-time string constant for the messenger feature.
 */
package my.beeline.hub.feature.messenger.domain

object MessengerConstance {
    const val LICENSE_KEY =
        "YOUR_LICENSE_KEY"
}
