package my.beeline.hub.core.common

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * What a permission dialog shows: localization keys for its texts and an optional illustration.
 * Parcelable so it travels in the dialog's arguments.
 */
@Parcelize
data class PermissionBody(
    val title: String,
    val detailTitle: String,
    @DrawableRes val imageResId: Int?,
    val allowText: String,
    val denyText: String,
) : Parcelable
