/*
 * Holds personal, document and address details, with each property bound to its JSON key by
 * SerializedName. Every field is nullable, so a key missing from the JSON can be left as null.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * The lastName property maps to the "surname" key, not "lastName". Gender, the five address fields
 * and docType default to null; the other nine must be passed to the constructor, even if only as
 * null.
 */
data class RegistrationData(
    @field:SerializedName("iin") val iin: String?,
    @field:SerializedName("surname") val lastName: String?,
    @field:SerializedName("firstName") val firstName: String?,
    @field:SerializedName("middleName") val middleName: String?,
    @field:SerializedName("gender") val gender: String? = null,
    @field:SerializedName("docNumber") val docNumber: String?,
    @field:SerializedName("expirationDate") val expirationDate: String?,
    @field:SerializedName("issueDate") val issueDate: String?,
    @field:SerializedName("issuer") val issuer: String?,
    @field:SerializedName("birthDate") val birthDate: String?,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("street") val street: String? = null,
    @field:SerializedName("houseNumber") val houseNumber: String? = null,
    @field:SerializedName("apartment") val apartment: String? = null,
    @field:SerializedName("country") val country: String? = null,
    @field:SerializedName("docType") val docType: String? = null
)
