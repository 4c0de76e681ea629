/*
 * Gson-mapped result of a backup or restore request; both fields default to null, and Parcelize
 * makes it Parcelable.
 */
package com.zalderio.flynetwork.model.backup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackupRestoreResponse(
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "status")
    val status: Int? = null
) : Parcelable
