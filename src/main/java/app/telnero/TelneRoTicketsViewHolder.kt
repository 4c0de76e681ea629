/*
 * Binds one ticket row: loads the game image with Coil, picks a status icon and status text from
 * the ticket's status, and fills in the bets and the creation date. TelneRoTicketsDisplayModel
 * carries a row's values, and bind dispatches to its bind extension only for that item type; other
 * items just lose the container's click listener. Because holders are reused, each bind restores
 * the status text's default colours and either sets or clears the click listener.
 */
package app.telnero

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.formatTenge
import callbacks2.ClickAction
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.databinding.TelneRoTicketsItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TelneRoTicketsViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    companion object {
        const val viewType: Int = 0
    }

    private val binding = TelneRoTicketsItemBinding.bind(containerView)

    /**
     * Captured once from the inflated layout so each bind can undo colour changes made for a
     * previous ticket.
     */
    private val defaultStatusTextColors = binding.statusText.textColors

    override fun bind(index: Int, item: DisplayItem) {
        when (item) {
            is TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel -> {
                item.bind()
            }
            else -> {
                binding.container.setOnClickListener(null)
            }
        }
    }

    private fun TelneRoTicketsDisplayModel.bind() {
        with(binding) {
            // The request is enqueued on Coil's shared loader and fills gameImage asynchronously
            // once the image at imageUrl arrives.
            val loader = Coil.imageLoader(gameImage.context)
            val request = ImageRequest.Builder(gameImage.context)
                .data(imageUrl)
                .target(gameImage)
                .build()
            loader.enqueue(request)

            // Falls back to the not-won icon and the formatted amount for statuses matching no branch.
            var drawableRes = R.drawable.not_winnings_ticket_icon
            statusText.setTextColor(defaultStatusTextColors)
            when {
                // UNKNOWN_STATUSES is checked first, so a status listed there and in WIN_STATUSES
                // keeps the not-won icon and shows only the amount.
                TelneRoTicketsModel.UNKNOWN_STATUSES.contains(status) -> statusText.text = formatTenge(amount)
                TelneRoTicketsModel.WIN_STATUSES.contains(status) -> {
                    drawableRes = R.drawable.winnings_ticket_icon
                    // A rejected win shows only its description in the secondary colour. The
                    // default colour is restored at the start of each bind.
                    if (status == "WIN_REQUEST_REJECTED") {
                        statusText.text = statusDescription
                        statusText.setTextColor(ContextCompat.getColor(statusText.context, R.color.app_text_secondary))
                    } else if (statusDescription.isNullOrBlank()) {
                        statusText.text = formatTenge(amount)
                    } else {
                        val text = SpannableString("$statusDescription ${formatTenge(amount)}")
                        // length of the description's first word
                        val partsCount = text.split(" ")[0].length

                        val color1 = ContextCompat.getColor(statusText.context, R.color.hallowe)
                        val color2 = ContextCompat.getColor(statusText.context, R.color.green_color_primary)
                        // Example: description "Big win" gives partsCount 3, so "Big" takes the
                        // first colour and " win" plus the amount take the second; a description
                        // starting with a space gives 0, and the whole text takes the second
                        // colour.
                        text.setSpan(ForegroundColorSpan(color1), 0, partsCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(ForegroundColorSpan(color2), partsCount, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // The amount is formatted before the spans are set, so both colours are
                        // shown.
                        statusText.text = text
                    }
                }
                status == "EXPIRED" -> {
                    drawableRes = R.drawable.expired_ticket_icon
                    statusText.text = formatTenge(amount)
                }
                else -> statusText.text = formatTenge(amount)
            }
            statusIcon.setImageResource(drawableRes)

            // Each inner list becomes space-separated numbers and the groups are joined by a space
            // too, so [[1, 2], [3]] gives "1 2 3" with no visible group boundary.
            val formattedBets = bets.map {
                it.joinToString(" ", transform = Int::toString)
            }.joinToString(" ")
            betsAmount.text = formattedBets

            // createdAt is parsed as epoch milliseconds; a non-numeric string throws
            // NumberFormatException here.
            val date = Date(createdAt.toLong())
            // Formatted as day.month.year in the device's default time zone.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(date)
            betDate.text = dateFormat

            // With no listener, any click listener left from a previous bind is cleared from the
            // container.
            onClickListener?.also { listener ->
                container.setOnClickListener { listener.onClick(this@bind) }
            } ?: container.setOnClickListener(null)
        }
    }

    /**
     * Row data for one ticket; bets holds one list of numbers per group, and a null
     * onClickListener leaves the row's container without a click listener.
     */
    data class TelneRoTicketsDisplayModel(
        val game: Long,
        val betId: Long,
        val bets: List<List<Int>>,
        val amount: String,
        val imageUrl: String,
        val status: String,
        val statusDescription: String?,
        val createdAt: String,
        val onClickListener: ClickAction?
    ) : DisplayItem()
}
