package my.beeline.hub.menu.chat.ui.chat

import androidx.recyclerview.widget.DiffUtil
import app.chat.model2.ChatItem as BaseChatModel
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel

/**
 * Класс для сравнения элементов diff алгоритмом, которая позволяет RecyclerView эффективно
 * обновлять только изменившиеся элементы вместо обновления всего списка.
 */
class ChatDiffCallback(private val oldItems: List<BaseChatModel>,
                       private val newItems: List<BaseChatModel>) : DiffUtil.Callback(){

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Метод для проверки что значения модели одинаковые.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel = oldItems[oldItemPosition]
        val newModel = newItems[newItemPosition]
        return when {
            // Date headers have no id, so whole-model equality identifies them.
            oldModel is DateChatModel && newModel is DateChatModel -> oldModel == newModel
            // Messages keep identity by id even when their text changes.
            oldModel is MessageModel && newModel is MessageModel -> oldModel.id == newModel.id
            else -> false
        }

    }

    /**
     * Метод для проверки что контент за элемент списка одинаковый.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
}
