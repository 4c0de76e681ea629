/*
 * Mutable Parcelable record of status, message and token strings plus a nested DorteDorUser, which
 * must stay Parcelable.
 */
package my.beeline.hub.data.models.beeline_pay.mfs.Auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInResponse(
    var status: String,
    var message: String,
    var body: DorteDorUser,
    var token: String
) : Parcelable
