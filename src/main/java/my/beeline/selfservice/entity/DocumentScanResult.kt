package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable, so an absent availability flag is null rather than false.
 */
data class DocumentScanResult(
    @FieldAlias("available") val available: Boolean?,
    @FieldAlias("message") val message: String?,
)
