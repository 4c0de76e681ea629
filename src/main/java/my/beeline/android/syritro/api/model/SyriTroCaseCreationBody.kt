/*
 * Case-creation request body; Gson omits a null type or message unless nulls are serialized.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroCaseCreationBody(
    @SerializedName("type")
    val type: String?,
    @SerializedName("message")
    val message: String?
)
