package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so a payload missing any key still maps; callers must null-check each
 * value, including dates kept as raw strings.
 */
data class Document(
    @FieldAlias("birthDate") val birthDate: String?,
    @FieldAlias("country") val country: String?,
    @FieldAlias("docNumber") val docNumber: String?,
    @FieldAlias("docType") val docType: String?,
    @FieldAlias("expirationDate") val expirationDate: String?,
    @FieldAlias("firstName") val firstName: String?,
    @FieldAlias("gender") val gender: String?,
    @FieldAlias("iin") val iin: String?,
    @FieldAlias("issueDate") val issueDate: String?,
    @FieldAlias("issuer") val issuer: String?,
    @FieldAlias("lastName") val lastName: String?,
    @FieldAlias("middleName") val middleName: String?,
)
