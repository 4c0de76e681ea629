/*
 * Wraps a nullable success flag, left null when the key is absent.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class BooleanSuccess(
    @SerializedName("success")
    val success: Boolean?
)
