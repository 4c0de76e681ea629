/*
 * Gson model for an error response body; every field is nullable, so any key missing from the JSON
 * stays null.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * Carries a status code, time, textual messages, request path, support flag, code, URL and a list
 * of error strings, in any combination.
 */
data class ErrorBody(
    @SerializedName("timestamp")
    val timestamp: Date?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("error")
    val error: String?,

    @SerializedName("exception")
    val exception: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("path")
    val path: String?,

    @SerializedName("supported")
    val supported: Boolean?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("errors")
    val errors: ArrayList<String>?
)
