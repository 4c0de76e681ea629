/*
 * Groups a Document with a delivery type and the device id, model name and OS under Gson keys;
 * every field is nullable.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class StartProcessCSA(
    @SerializedName("document")
    val document: Document?,
    @SerializedName("deliveryType")
    val deliveryType: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("deviceModelName")
    val deviceModelName: String?,
    @SerializedName("deviceOs")
    val deviceOs: String?
)
