/*
 * Holds a token reply with a success flag, message and access token; unlike the socket responses,
 * it does not extend BaseChatResponseModel.
 */
package my.beeline.hub.data.models.chat

class GetChatTokenResponse(
        val success: Boolean,
        val message: String,
        val accessToken: String
)
