/*
 * Parcelable pair of a status and a message, so it can be passed in a Bundle or Intent.
 */
package my.beeline.hub.data.models.beeline_pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseResponse(
    var status: String,
    var message: String
) : Parcelable
