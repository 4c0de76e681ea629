/*
 * Gson model for one eSIM recovery option: an operation type string plus its title and text, all
 * declared non-null.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class EsimRecoveryOption(

    @SerializedName("esimOperationType")
    val esimOperationType: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String
)
