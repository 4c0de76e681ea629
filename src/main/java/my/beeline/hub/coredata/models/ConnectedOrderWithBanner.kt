/*
 * Extends the connect order response with an optional banner and can be parsed straight from raw
 * JSON text.
 */
package my.beeline.hub.coredata.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ConnectedOrderWithBanner(
    @SerializedName("banner") val banner: SuperPowerBanner?,
    title: String?,
    message: String?,
    messages: List<String>?,
    completed: Boolean,
    successful: Boolean,
    actions: List<TelcoAction>?,
    dialogType: String?,
    icon: String?,
) : ConnectOrderResponse(
    title = title,
    message = message,
    messages = messages,
    completed = completed,
    successful = successful,
    actions = actions,
    dialogType = dialogType,
    icon = icon
) {

    companion object {
        fun fromJson(json: String): ConnectedOrderWithBanner {
            return Gson().fromJson(json, ConnectedOrderWithBanner::class.java)
        }
    }
}
