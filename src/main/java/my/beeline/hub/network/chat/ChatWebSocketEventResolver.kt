/*
 * Turns chat WebSocket text into a BaseChatResponseModel. resolveEventFromJson parses the text
 * once with org.json to read its flags. resolveEvent then picks a target class and has Gson
 * deserialize the same string into it.
 */
package my.beeline.hub.network.chat

import my.beeline.hub.data.models.chat.BaseChatResponseModel
import my.beeline.hub.data.models.chat.DeliveryStatus
import my.beeline.hub.data.models.chat.ErrorResponse
import my.beeline.hub.data.models.chat.MessageResponseWrapper
import com.google.gson.Gson
import org.json.JSONObject

class ChatWebSocketEventResolver(
    private val gson: Gson
) {

    private fun <T> deserializeJson(jsonString: String, classOfT: Class<T>): T =
        gson.fromJson(jsonString, classOfT)

    private fun resolveEvent(jsonStr: String, json: JSONObject): BaseChatResponseModel {
        // Events without a readable "success" flag are treated as successful
        val success = try {
            json.getBoolean("success")
        } catch (ex: Exception) {
            true
        }

        return if (success) {
            // A successful event must carry "action", or getString throws JSONException.
            // Unrecognised actions, for example "typing", return an empty BaseChatResponseModel.
            when (val action = json.getString("action")) {
                "botResponse" -> deserializeJson(jsonStr, MessageResponseWrapper::class.java)
                "deliveryStatus" -> deserializeJson(jsonStr, DeliveryStatus::class.java)
                else -> BaseChatResponseModel()
            }
        } else {
            // Failed events skip the action lookup entirely.
            deserializeJson(jsonStr, ErrorResponse::class.java)
        }
    }

    fun resolveEventFromJson(json: String): BaseChatResponseModel =
        resolveEvent(json, JSONObject(json))
}
