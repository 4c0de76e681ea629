/*
 * Parcelable description of a confirmation dialog: every text and the action default to null, and
 * both dismissal flags default to true.
 */
package my.beeline.hub.data.models.beeline_pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmDialogRequest(
    var title: String? = null,
    var description: String? = null,
    var actionNegativeText: String? = null,
    var actionPositiveText: String? = null,
    var action: String? = null,
    var isCancelable: Boolean = true,
    var isCanceledOnTouchOutside: Boolean = true
) : Parcelable
