package app.chat.model2

import java.util.ArrayList
import java.util.Date

/**
 * Chat message.
 * The short constructor makes a message of the current user with an empty username and no actions.
 */
data class MessageModel(
    val id: String,
    val userId: String,
    val username: String,
    val text: String,
    val created: Date,
    val isFromCurrentUser: Boolean,
    /**
     * Actions attached to the message
     */
    var actions: ArrayList<BaseActionModel>
) : ChatItem() {

    /**
     * Username is empty, isFromCurrentUser is true and actions start as a new empty list that
     * later appends can grow.
     */
    constructor(id: String, userId: String, text: String, created: Date) : this(
        id,
        userId,
        username = "",
        text,
        created,
        isFromCurrentUser = true,
        actions = ArrayList()
    )
}
