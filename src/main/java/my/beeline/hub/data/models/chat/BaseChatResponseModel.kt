package my.beeline.hub.data.models.chat

/**
 * Base class of Chat message received values
 */
open class BaseChatResponseModel
