package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias
import java.io.Serializable

/**
 * Serializable, so it can be passed wherever java.io.Serializable is required; both fields are
 * non-null strings.
 */
data class PaymentWebPageURL(
    @FieldAlias("customerReference") val customerReference: String,
    @FieldAlias("url") val url: String,
) : Serializable
