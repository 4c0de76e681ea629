package my.beeline.hub.feature.rating.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rating payload passed to RatingDialog inside its parcelable Args.
 */
@Parcelize
data class RatingData(
    val isActive: Boolean,
    val displayMode: RatingDisplayMode,
    val quickComment: List<QuickComment>,
) : Parcelable
