/*
 * Wraps a TopAction list in one Parcelable value for passing through Bundles or intents.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteTopActions(
    val list: List<TopAction>
) : Parcelable {
}
