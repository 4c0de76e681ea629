package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so partial documents deserialize; lastName is read from the wire key
 * surname, not lastName. Address, gender and docType default to null, letting callers omit them.
 * Dates stay raw strings with no parsing here.
 */
data class RegistrationData(
    @field:FieldAlias("iin") val iin: String?,
    @field:FieldAlias("surname") val lastName: String?,
    @field:FieldAlias("firstName") val firstName: String?,
    @field:FieldAlias("middleName") val middleName: String?,
    @field:FieldAlias("gender") val gender: String? = null,
    @field:FieldAlias("docNumber") val docNumber: String?,
    @field:FieldAlias("expirationDate") val expirationDate: String?,
    @field:FieldAlias("issueDate") val issueDate: String?,
    @field:FieldAlias("issuer") val issuer: String?,
    @field:FieldAlias("birthDate") val birthDate: String?,
    @field:FieldAlias("city") val city: String? = null,
    @field:FieldAlias("street") val street: String? = null,
    @field:FieldAlias("houseNumber") val houseNumber: String? = null,
    @field:FieldAlias("apartment") val apartment: String? = null,
    @field:FieldAlias("country") val country: String? = null,
    @field:FieldAlias("docType") val docType: String? = null
)
