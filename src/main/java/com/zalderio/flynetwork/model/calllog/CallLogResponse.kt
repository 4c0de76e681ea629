package com.zalderio.flynetwork.model.calllog

/**
 * This model class for call log response
 * @property data - Data
 * @property error - Boolean
 * @property message - String
 * @property status - String
 */
data class CallLogResponse(
    val data: Data,
    val error: Boolean,
    val message: String,
    val status: String
)
