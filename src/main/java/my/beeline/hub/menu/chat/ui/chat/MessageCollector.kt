/*
 * Feeds each batch from ChatRepository's live message stream into the view model's shared list.
 * Each message is inserted at index 0, the older messages lose their actions, day separators are
 * rebuilt, and a copy of the list is posted.
 */
package my.beeline.hub.menu.chat.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel
import app.chat.model2.ChatItem as BaseChatModel

class MessageCollector(private val model: ChatMessagesViewModel) :
    FlowCollector<List<MessageModel>> {
    override suspend fun emit(value: List<MessageModel>) {
        // Messages are handled one at a time, so in a batch of three the last one ends up at index
        // 0, and the list is regrouped and posted three times.
        value.forEach { messageModel ->
            model.messages.add(
                0, messageModel
            )

            // Inside these lambdas, model is the list entry and shadows the view model property.
            model.messages.forEachIndexed { index, model ->
                if (index != 0 && model is MessageModel) {
                    model.actions = arrayListOf()
                }
            }

            val newMessageList = arrayListOf<BaseChatModel>()
            var oldDate: Calendar? = null

            model.messages.forEach { model ->
                if (model is MessageModel) {
                    val newDate = Calendar.getInstance().apply { timeInMillis = model.created.time }

                    if (oldDate != null) {
                        val date = oldDate

                        if (newDate.get(Calendar.DAY_OF_YEAR) != date?.get(Calendar.DAY_OF_YEAR) ||
                            newDate.get(Calendar.YEAR) != date?.get(Calendar.YEAR)
                        ) {
                            newMessageList.add(DateChatModel(date!!.time))
                        }
                    }

                    newMessageList.add(model)

                    oldDate = newDate
                }
            }

            oldDate?.let {
                newMessageList.add(DateChatModel(it.time))
            }

            model.messages.clear()
            model.messages.addAll(newMessageList)
            // This can post because messageData is internal rather than private.
            model.messageData.postValue(model.messages.toList())
        }
    }
}
