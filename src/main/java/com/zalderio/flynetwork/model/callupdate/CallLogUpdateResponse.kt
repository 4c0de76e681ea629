package com.zalderio.flynetwork.model.callupdate

/**
 * This class for call log update response.
 *
 * @property data
 * @property error
 * @property message
 * @property status
 */
data class CallLogUpdateResponse(
	val data: String? = null,
	val error: Boolean? = null,
	val message: String? = null,
	val status: Int? = null
)
