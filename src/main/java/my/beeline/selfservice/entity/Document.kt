/*
 * Holds identity-document fields as a Gson model, with each property bound to the JSON key named
 * in its annotation.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * All twelve fields are nullable Strings, so missing keys give null and dates stay as unparsed
 * text.
 */
data class Document(
    @SerializedName("birthDate") val birthDate: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("docNumber") val docNumber: String?,
    @SerializedName("docType") val docType: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("iin") val iin: String?,
    @SerializedName("issueDate") val issueDate: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleName") val middleName: String?,
)
