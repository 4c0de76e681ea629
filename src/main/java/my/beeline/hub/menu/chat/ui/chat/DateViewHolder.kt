/*
 * Renders a date separator row in the chat list. A DateChatModel is shown as today, yesterday, day
 * and month within the current year, or day, month and year for older dates. Other item types set
 * no text, so the row keeps whatever text it had before.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.ItemChatDateBinding
import app.chat.model2.ChatItem as BaseChatModel
import app.chat.model2.DateChatModel
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.utils.isCurrentYear
import my.beeline.hub.utils.isToday
import my.beeline.hub.utils.isYesterday
import java.util.Calendar

class DateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<BaseChatModel>(layoutInflater.inflate(R.layout.item_chat_date, parent, false)) {

    private val binding = ItemChatDateBinding.bind(itemView)

    override fun bind(item: BaseChatModel, itemClickListener: ButtonClickListener) {

        if (item is DateChatModel) {

            // The date is loaded into a Calendar so the isToday, isYesterday and isCurrentYear
            // helpers can test it.
            Calendar.getInstance().apply { timeInMillis = item.date.time }.let { calendar ->

                when {

                    // The order matters because today and yesterday also fall in the current year.
                    // If the year check came first, those dates would show as a day and month.
                    calendar.isToday() -> binding.tvDate.text =
                        binding.tvDate.context.getString(R.string.today)

                    calendar.isYesterday() -> binding.tvDate.text =
                        binding.tvDate.context.getString(R.string.yesturday)

                    // For example, a date earlier this year that is neither today nor yesterday
                    // shows as day and month, while the same day in a previous year also shows the
                    // year.
                    calendar.isCurrentYear() -> binding.tvDate.text =
                        MonthFormat1("dd MMMM").format(item.date)

                    else -> binding.tvDate.text =
                        MonthFormat1("dd MMMM yyyy").format(item.date)
                }
            }
        }
    }
}
