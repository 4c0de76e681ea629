package com.zalderio.flynetwork.model.calllogsync

import com.google.gson.annotations.SerializedName

/**
 * This class for call log sync response.
 *
 * @property data
 * @property error
 * @property message
 * @property status
 */
data class CallLogSyncResponse(

	@field:SerializedName("data") val data: Boolean? = null,

	@field:SerializedName("error") val error: Boolean? = null,

	@field:SerializedName("message") val message: String? = null,

	@field:SerializedName("status") val status: Int? = null
)
