/*
 * Renders a message sent by the user. It shows the HTML text converted to styled text, trimmed of
 * surrounding whitespace, and the creation time as hours and minutes. Items that are not
 * MessageModel are skipped.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.ItemMessageSentBinding
import my.beeline.hub.ui.main.chat.adapter.BaseChatModel
import my.beeline.hub.ui.main.chat.adapter.MessageModel
import my.beeline.hub.utils.MonthFormat

class SentMessageViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<BaseChatModel>(layoutInflater.inflate(R.layout.item_message_sent, parent, false)) {

    private val binding = ItemMessageSentBinding.bind(itemView)

    override fun bind(item: BaseChatModel, itemClickListener: ButtonClickListener) {
        if (item is MessageModel) {
            with(binding) {
                // Unlike the received row, links keep their URLSpans here and no movement method
                // is set.
                tvMessage.text =
                    HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .trim()
                tvTime.text =
                    MonthFormat("HH:mm").format(item.created)
            }
        }
    }
}
