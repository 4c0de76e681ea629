/*
 * Room id and status that Gson binds from the keys roomId and roomStatus.
 */
package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

data class RoomDetailsData(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("roomStatus")
    val roomStatus: String
)
