/*
 * Turns a DateChatModel into the text of a date header. The date's Calendar selects one of four
 * texts: today, yesterday, day and month for a date in the current year, or day, month and year
 * for any other date.
 */
package chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.model2.ChatItem
import app.chat.model2.DateChatModel
import my.beeline.hub.utils.MonthFormat1
import app.phone.isToday
import app.phone.isYesterday
import holder.TitleHolder
import my.beeline.hub.R
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import java.util.Calendar

class DateHeaderViewHolder(inflater: LayoutInflater, group: ViewGroup) :
    BaseMessageViewHolder<ChatItem>(inflater.inflate(R.layout.chat_item_date_cta, group, false)) {

    private val binding = TitleHolder.bind(itemView)

    override fun bind(item: ChatItem, itemClickListener: ChatFragment2) {
        // Any other item leaves the title unchanged, so a recycled holder keeps its previous text.
        if (item !is DateChatModel) return

        val c = Calendar.getInstance()
        c.timeInMillis = item.date.time

        with(binding.titleView) {
            when {
                c.isToday() -> {
                    text = context.getString(R.string.item_today)
                }

                c.isYesterday() -> {
                    text = context.getString(R.string.item_yesterday)
                }

                // Only the year field is compared with the current calendar. For example, a date
                // in January of the current year shows as "dd MMMM", while the same day a year
                // earlier also gets "yyyy".
                Calendar.getInstance().get(Calendar.YEAR) == c.get(Calendar.YEAR) -> {
                    text = MonthFormat1("dd MMMM")
                        .format(item.date)
                }

                else -> {
                    text = MonthFormat1("dd MMMM yyyy")
                        .format(item.date)
                }
            }
        }
    }
}
