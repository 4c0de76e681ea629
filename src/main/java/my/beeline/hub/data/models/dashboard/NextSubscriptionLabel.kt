/*
 * Holds optional label text, colour, date and amount; @Keep stops the shrinker renaming it.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

@Keep
data class NextSubscriptionLabel(val text: String?, val textColor: String?, val date: String?, val amount: Double?)
