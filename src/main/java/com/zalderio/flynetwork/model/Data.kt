package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

/**
 * This model class holds the call validation flags from the API response
 */
data class Data(

		@SerializedName("anotherResourceHandledThisCall")
		val anotherResourceHandledThisCall: Boolean,

		@SerializedName("validCall")
		val validCall: Boolean
)
