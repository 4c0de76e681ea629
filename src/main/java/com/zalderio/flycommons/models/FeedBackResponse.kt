/*
 * Carries one non-null message string and compares by value as a data class.
 */
package com.zalderio.flycommons.models

data class FeedBackResponse(

	val message: String
)
