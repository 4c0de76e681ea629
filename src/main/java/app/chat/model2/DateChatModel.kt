/*
 * Chat item holding a single Date; its equality comes from that date.
 */
package app.chat.model2

import java.util.Date

data class DateChatModel(val date: Date) : ChatItem()
