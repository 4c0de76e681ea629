package com.zalderio.flynetwork.model.calllogsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * This class for call log sync response.
 *
 * @property data
 * @property error
 * @property message
 * @property status
 */
data class CallLogSyncResponse(

	@field:FieldAlias("data") val data: Boolean? = null,

	@field:FieldAlias("error") val error: Boolean? = null,

	@field:FieldAlias("message") val message: String? = null,

	@field:FieldAlias("status") val status: Int? = null
)
