/*
 * Holds the identity document fields that Gson maps by their JSON keys. Every field is a nullable
 * String defaulting to null, so absent keys stay null. GovDataRequest sends it as its valvoNoData
 * payload.
 */
package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName

/**
 * Dates such as issueDate and birthDate are kept as raw strings, and nothing here parses or checks
 * their format.
 */
data class GovData(
  @SerializedName("docNumber") val docNumber: String? = null,
  @SerializedName("firstName") val firstName: String? = null,
  @SerializedName("lastName") val lastName: String? = null,
  @SerializedName("gender") val gender: String? = null,
  @SerializedName("middleName") val middleName: String? = null,
  @SerializedName("issueDate") val issueDate: String? = null,
  @SerializedName("expirationDate") val expirationDate: String? = null,
  @SerializedName("birthDate") val birthDate: String? = null,
  @SerializedName("issuer") val issuer: String? = null,
  @SerializedName("docType") val docType: String? = null,
  @SerializedName("iin") val iin: String? = null,
  @SerializedName("country") val country: String? = null
)
