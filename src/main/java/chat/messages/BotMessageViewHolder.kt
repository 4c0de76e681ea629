/*
 * Renders a received bot message: HTML text whose links report taps to the chat fragment's view
 * model, the bot avatar, name and time, and any action buttons in a nested list.
 */
package chat.messages

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.chat.model2.ChatItem
import app.chat.model2.MessageModel
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.menu.chat.databinding.ItemMessageReceivedBinding
import my.beeline.hub.menu.chat.ui.chat.RecyclerViewItemDecorator
import my.beeline.hub.R
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class BotMessageViewHolder(inflater: LayoutInflater, container: ViewGroup) :
    BaseMessageViewHolder<ChatItem>(inflater.inflate(R.layout.item_message_received, container, false)) {

    private val binding = ItemMessageReceivedBinding.bind(itemView)

    override fun bind(item: ChatItem, itemClickListener: ChatFragment2) {
        if (item !is MessageModel) {
            return
        }
        val textView = binding.tvMessage
        val html = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // Copied into a mutable builder so the URL spans can be swapped below.
        val text = SpannableStringBuilder(html)
        // Replace the plain URL spans with spans that report clicks to the chat screen
        for (span in text.getSpans(0, html.length, URLSpan::class.java)) {
            val onLinkClick = { url: String -> itemClickListener.chatViewModel.sendUrlClick(url) }
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.setSpan(UrlClickSpan(span, onLinkClick), start, end, flags)
            // Removing the URLSpan leaves UrlClickSpan as the only clickable span over the link,
            // so the tap is reported instead of opening the link directly.
            text.removeSpan(span)
        }
        // Trimming drops leading and trailing whitespace, such as the newlines fromHtml leaves
        // after block tags.
        textView.text = text.trim()
        // Without LinkMovementMethod, taps on the spans would never reach their onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        binding.ivAuthorPhoto.setImageResource(R.drawable.bot_avatar_background)
        binding.tvAuthorName.text = item.username
        binding.tvAuthorType.text = "\u0411\u043e\u0442"

        val actions = item.actions
        if (actions.isNotEmpty()) {
            val adapter = ActionsAdapter(itemClickListener)
            adapter.items = actions
            // The holder is reused, so the decoration is added only on its first bind; adding it
            // every time would stack the spacing.
            if (binding.rvButtons.itemDecorationCount == 0) {
                val itemDecorator = RecyclerViewItemDecorator(0)
                binding.rvButtons.addItemDecoration(itemDecorator)
            }
            binding.rvButtons.adapter = adapter
            binding.rvButtons.visibility = View.VISIBLE
        } else {
            // Hiding covers buttons left over from an earlier bind of a recycled holder.
            binding.rvButtons.visibility = View.GONE
        }
        val formatter = MonthFormat1("HH:mm")
        binding.tvTime.text = formatter.format(item.created)
    }
}
