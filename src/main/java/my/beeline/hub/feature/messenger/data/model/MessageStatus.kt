/*
 * The delivery states a Message can carry; NONE is Message's default.
 */
package my.beeline.hub.feature.messenger.data.model

enum class MessageStatus {
    RECEIVED, SENDED, SEND, NONE
}
