/*
 * Parcelable wrapper around one non-null log_token string, carried as SignInResponse.body.
 */
package my.beeline.hub.data.models.velviVia.mfs.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorteDorUser(
    val log_token: String
): Parcelable
