/*
 * Describes a stored backup by file token, last-updated string, size and username; every field is
 * nullable, defaults to null, and is Parcelable.
 */
package com.zalderio.flynetwork.model.backup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    @SerializedName(value = "fileToken")
    val fileToken: String? = null,
    @SerializedName(value = "lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName(value = "size")
    val size: Long? = null,
    @SerializedName(value = "username")
    val username: String? = null
) : Parcelable
