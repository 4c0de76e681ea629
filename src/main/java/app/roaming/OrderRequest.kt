/*
 * Gson request body for creating an order, pairing an action string with an offer id.
 */
package app.roaming

import com.google.gson.annotations.SerializedName

class OrderRequest(

    @SerializedName("action")
    private val action: String,

    @SerializedName("offerId")
    private val offerId: String,
)
