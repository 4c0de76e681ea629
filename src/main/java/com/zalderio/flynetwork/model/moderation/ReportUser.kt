package com.zalderio.flynetwork.model.moderation

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The datamodel for reporting a user
 */
data class ReportUser(

        @FieldAlias("chatType")
        var chatType: String? = null,

        @FieldAlias("from")
        var from: String? = null,

        @FieldAlias("to")
        var to: String? = null,

        @FieldAlias("data")
        var data: String? = null
)
