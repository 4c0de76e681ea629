package app.chat.model2

/**
 * An entry of the chat list: a message or a date header.
 */
abstract class ChatItem
