package com.zalderio.webrtc.api

import com.google.gson.annotations.SerializedName

/** @suppress */
data class Turn(
        @SerializedName("turn")
    var turnServer: String,
        @SerializedName("username")
    var turnUserName: String,
        @SerializedName("password")
    var turnPassword: String
)
