/*
 * Gson-mapped answer to a backup check, holding a status and optional Data, Parcelable for passing
 * between Android components.
 */
package com.zalderio.flynetwork.model.backup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckBackupResponse(
    @SerializedName(value = "data")
    val data: Data? = null,
    @SerializedName(value = "status")
    val status: Int? = null
) : Parcelable
