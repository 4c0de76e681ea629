/*
 * Renders a service message: its HTML text without surrounding whitespace and its HH:mm creation
 * time; items that are not MessageModel leave the views untouched.
 */
package chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.chat.model2.ChatItem
import app.chat.model2.MessageModel
import my.beeline.hub.utils.MonthFormat1
import holder.ServiceMessageBinding
import my.beeline.hub.R
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class ServiceMessageViewHolder(inflater: LayoutInflater, container: ViewGroup) :
    BaseMessageViewHolder<ChatItem>(inflater.inflate(R.layout.service_message, container, false)) {

    private val binding = ServiceMessageBinding.bind(itemView)

    override fun bind(item: ChatItem, itemClickListener: ChatFragment2) {
        if (item !is MessageModel) {
            return
        }
        // Legacy mode separates block tags with blank lines, and trimming drops the ones at the
        // ends.
        val spannable = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableText = spannable.trim()
        binding.text.text = spannableText

        val formatter = MonthFormat1("HH:mm")
        binding.time.text = formatter.format(item.created)
    }
}
