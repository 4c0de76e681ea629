/*
 * One delivery option read by Gson: a simDeliveryType code with title and text.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class DeliveryType(
    @field: SerializedName("simDeliveryType") val simDeliveryType: String,
    @field: SerializedName("text") val text: String,
    @field: SerializedName("title") val title: String
)
