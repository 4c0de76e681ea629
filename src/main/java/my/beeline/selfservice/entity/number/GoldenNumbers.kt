/*
 * Gson model holding a nullable Area and the NumberItem list.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class GoldenNumbers(
    @SerializedName("area") val area: Area?,
    @SerializedName("numbers") val numbers: List<NumberItem>
)
