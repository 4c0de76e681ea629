package my.beeline.selfservice.entity.verification

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Properties are var, so this body can be changed after construction and before it is sent.
 */
data class NumberVerification(
    @FieldAlias("action") var action: String,
    @FieldAlias("numbers") var numbers: List<String>
)
