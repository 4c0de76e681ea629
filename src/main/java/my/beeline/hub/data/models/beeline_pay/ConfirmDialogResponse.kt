/*
 * Parcelable result of a confirmation dialog, holding the action string and a response code, both
 * null by default.
 */
package my.beeline.hub.data.models.beeline_pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import my.beeline.hub.utils.DorteDorDialogResponseType

@Parcelize
data class ConfirmDialogResponse(
    var action: String? = null,
    var actionResponseCode: DorteDorDialogResponseType? = null
) : Parcelable
