package my.beeline.hub.push

interface PushService {

    /**
     * @param token - FCM Device Token
     */
    fun onNewToken(token: String)

    /**
     * Implementations handle every incoming push, including ones that carry no notification
     * payload.
     */
    fun onMessageReceived(message: PushMessage)
}
