/*
 * Parcelable sign-in response whose fields are all mutable and non-null; body carries the
 * DorteDorUser with log_token.
 */
package my.beeline.hub.data.models.velviVia.mfs.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInResponse(
    var status: String,
    var message: String,
    var body: DorteDorUser,
    var token: String
): Parcelable
