/*
 * Wraps a single log_token string in a Parcelable value whose parcel code @Parcelize generates.
 */
package my.beeline.hub.data.models.beeline_pay.mfs.Auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorteDorUser(
    val log_token: String
) : Parcelable
