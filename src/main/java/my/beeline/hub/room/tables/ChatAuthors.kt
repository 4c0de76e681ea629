package my.beeline.hub.room.tables

/**
 * The two fixed authors of the support chat: the bot that answers and the signed-in user.
 */
object ChatAuthors {
    val system = ChatAuthorEntity(id = "bot", name = "Chatbot", profileUrl = "")
    val currentUser = ChatAuthorEntity(id = "user", name = "", profileUrl = "")
}
