/*
 * Gson-bound response with a status code, a message and room details that may be null.
 */
package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

data class GetRoomDetailsResponse(
    @SerializedName("data")
    val data: RoomDetailsData?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
