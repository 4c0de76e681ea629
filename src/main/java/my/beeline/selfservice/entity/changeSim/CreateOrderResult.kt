/*
 * Gson model for an order-creation reply holding a single success flag.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class CreateOrderResult(

    @SerializedName("success")
    val success: Boolean
)
