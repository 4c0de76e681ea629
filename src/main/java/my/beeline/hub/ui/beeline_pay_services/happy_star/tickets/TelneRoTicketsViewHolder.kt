/*
 * Binds one lottery ticket row in a list: it picks a cup icon and status text from the ticket's
 * status, shows the bet numbers and creation date, and sends taps to the item's own callback.
 * Views are recycled, so bind resets the status colour and the click listener on every call
 * instead of relying on the layout defaults. Items of any other type only lose their click
 * listener.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import java.util.Date
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.happy_star.TelneRoTicketsModel
import my.beeline.hub.databinding.ItemTelneRoTicketsBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.appendT

class TelneRoTicketsViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    companion object {
        const val DATE_FORMAT = "dd.MM.yyyy"
    }

    private val binding = ItemTelneRoTicketsBinding.bind(containerView)
    /**
     * Read once from the inflated layout so the orange colour set for a rejected win can be undone
     * when this view is reused for another ticket.
     */
    private val defaultStatusColors = binding.tvStatus.textColors

    override fun bind(item: Any, position: Int) {
        binding.run {
            // The icon, texts and date keep whatever the previous item set; only the listener is
            // cleared.
            if (item !is TelneRoTicketsDisplayModel) {
                root.setOnClickListener(null)
                return
            }

            ivIcon.load(
                item.imageUrl
            )

            val data = TelneRoTicketsModel.Companion

            // Declared without a value and assigned in every branch below, so the compiler ensures
            // it is set before the icon is applied.
            val iconId: Int
            tvStatus.setTextColor(defaultStatusColors)
            when {
                // Unknown statuses are checked first, so a status found in both lists gets the
                // unknown icon.
                data.UNKNOWN_STATUSES.contains(item.status) -> {
                    iconId = R.drawable.ic_cup_unknown
                    tvStatus.text = item.amount.appendT()
                }
                data.WIN_STATUSES.contains(item.status) -> {
                    iconId = R.drawable.ic_cup_win
                    // A rejected win shows only its description in orange, without the amount.
                    if (item.status == "WIN_REQUEST_REJECTED") {
                        tvStatus.text = item.statusDescription
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                tvStatus.context,
                                R.color.orange_sunset
                            )
                        )
                    } else {
                        if (item.statusDescription.isBlank()) {
                            tvStatus.text = item.amount.appendT()
                        } else {
                            val coloredString = SpannableString(
                                "${item.statusDescription} ${item.amount.appendT()}"
                            )
                            // the first word is gray, the rest is black
                            val substringSize = coloredString.split(" ")[0].length
                            val grayColorId =
                                ContextCompat.getColor(tvStatus.context, R.color.gray_suit)
                            val blackColorId =
                                ContextCompat.getColor(tvStatus.context, R.color.black_ebony)
                            // The gray span covers the first word and the black span covers the
                            // rest, including the space: for "Won prize 500" the first word is
                            // "Won", so gray is 0..3 and black runs from 3 to the end; a
                            // description without spaces is fully gray.
                            coloredString.setSpan(
                                ForegroundColorSpan(grayColorId),
                                0,
                                substringSize,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            coloredString.setSpan(
                                ForegroundColorSpan(blackColorId),
                                substringSize,
                                coloredString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The amount is formatted before the spans are set, so both colours are
                            // shown.
                            tvStatus.text = coloredString
                        }
                    }
                }
                // An expired ticket gets its own icon; any other unlisted status gets the unknown
                // icon and the plain amount.
                item.status == "EXPIRED" -> {
                    iconId = R.drawable.ic_cup_expired
                    tvStatus.text = item.amount.appendT()
                }
                else -> {
                    iconId = R.drawable.ic_cup_unknown
                    tvStatus.text = item.amount.appendT()
                }
            }
            ivStatusIcon.setImageResource(iconId)

            // Each inner list is joined, then the groups are joined, so [[1, 2], [3]] shows as "1
            // 2 3" with no visible group boundary.
            tvBets.text = item.bets.map {
                it.joinToString(" ") { number -> number.toString() }
            }.joinToString(" ")
            // createdAt is parsed as epoch milliseconds; toLong throws NumberFormatException if
            // the string is not a whole number.
            tvDate.text = DateTimeUtils.convertDateToString(Date(item.createdAt.toLong()), DATE_FORMAT)

            // Without a listener the root's old listener is cleared.
            item.onClickListener?.let { onClickListener ->
                root.setOnClickListener {
                    onClickListener(item.betId)
                }
            } ?: root.setOnClickListener(null)
        }
    }

    /**
     * Row data built by the view model; a null onClickListener, the default, leaves the row
     * without a tap action.
     */
    data class TelneRoTicketsDisplayModel(
        val game: Long,
        val betId: Long,
        val bets: List<List<Int>>,
        val amount: String,
        val imageUrl: String,
        val status: String,
        val statusDescription: String,
        val createdAt: String,
        val onClickListener: ((betId: Long) -> Unit)? = null
    ) : DisplayItem()
}
