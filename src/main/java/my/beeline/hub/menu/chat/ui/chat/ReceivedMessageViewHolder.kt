/*
 * Renders an incoming bot message in a chat row. The row shows the message's HTML text with each
 * link sent to the click listener, a fixed bot avatar and label, an optional strip of action
 * buttons, and the send time as hours and minutes. Items that are not MessageModel leave the row
 * as it was.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import listeners.ArchiveUpdateCallback
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.ItemMessageReceivedBinding
import my.beeline.hub.ui.main.chat.adapter.BaseChatModel
import my.beeline.hub.ui.main.chat.adapter.MessageModel
import my.beeline.hub.utils.MonthFormat

class ReceivedMessageViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<BaseChatModel>(
    layoutInflater.inflate(
        R.layout.item_message_received,
        parent,
        false
    )
) {

    private val binding = ItemMessageReceivedBinding.bind(itemView)

    override fun bind(item: BaseChatModel, itemClickListener: ButtonClickListener) {
        if (item is MessageModel) {
            with(binding) {
                val text = tvMessage
                val result = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                val mSpannableString = SpannableStringBuilder(result)
                // Replace each URL span with a clickable span that forwards the link to the listener
                for (span in mSpannableString.getSpans(0, result.length, URLSpan::class.java)) {
                    val onLinkClick = ArchiveUpdateCallback(itemClickListener)
                    // Start, end and flags are read before the URLSpan is removed, so the
                    // clickable span covers exactly the same range with the same flags.
                    val start = mSpannableString.getSpanStart(span)
                    val end = mSpannableString.getSpanEnd(span)
                    val flags = mSpannableString.getSpanFlags(span)
                    val clickable: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onLinkClick.invoke(Uri.parse(span.url).toString())
                        }
                    }
                    mSpannableString.setSpan(clickable, start, end, flags)
                    // After removal the ClickableSpan is the only link span on that range, so taps
                    // go through the listener.
                    mSpannableString.removeSpan(span)
                }
                // trim() strips leading and trailing whitespace, such as newlines that fromHtml
                // adds after block tags, and keeps the spans on the remaining text.
                text.text = mSpannableString.trim()

                // Without LinkMovementMethod, taps on the ClickableSpans would never reach
                // onClick.
                text.movementMethod = LinkMovementMethod.getInstance()
                ivAuthorPhoto.setImageResource(R.drawable.ic_chat_bot)
                tvAuthorName.text = item.username
                tvAuthorType.text = "Бот"
                if (item.actions.isNotEmpty()) {
                    val adapter = ButtonsAdapter(itemClickListener).apply { items = item.actions }

                    rvButtons.addItemDecoration(RecyclerViewItemDecorator(0))
                    rvButtons.adapter = adapter
                    rvButtons.visibility = View.VISIBLE
                } else {
                    // GONE makes a row without actions take no space, and a recycled row stops
                    // showing buttons from a previous message.
                    rvButtons.visibility = View.GONE
                }
                tvTime.text = MonthFormat("HH:mm").format(item.created)
            }
        }
    }
}
