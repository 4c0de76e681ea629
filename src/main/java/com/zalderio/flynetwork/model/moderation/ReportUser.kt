package com.zalderio.flynetwork.model.moderation

import com.google.gson.annotations.SerializedName

/**
 * The datamodel for reporting a user
 */
data class ReportUser(

        @SerializedName("chatType")
        var chatType: String? = null,

        @SerializedName("from")
        var from: String? = null,

        @SerializedName("to")
        var to: String? = null,

        @SerializedName("data")
        var data: String? = null
)
