/*
 * Extension helpers that append rows to a nullable ViewGroup: a title/value pair, a title/value
 * pair whose value sits in a colored card, and a spacer. Each one returns silently when the
 * receiver or its context is null. The two value rows also return when the value is null, so
 * callers can pass optional fields without checking them first.
 */
package my.beeline.selfservice.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.ItemOrderInfoBinding
import my.beeline.selfservice.R

internal fun ViewGroup?.addTitleValueItem(title: String?, value: String?) {
    this?.context ?: return
    // A null title still produces a row, while a null value produces nothing.
    value ?: return
    val view = ItemOrderInfoBinding.inflate(LayoutInflater.from(this.context),this)
    view.titleText.text = title
    view.subtitleText.text = value
    view.rootLayout.let {
        this.addView(it)
    }
}

internal fun ViewGroup?.addTitleValueColoredItem(
        title: String?,
        value: String?,
        valueColor: Int
) {
    this?.context ?: return
    value ?: return

    // The row is inflated without attaching it and is added explicitly at the end.
    val view = LayoutInflater.from(this.context)
            .inflate(R.layout.item_order_info_paired_tr_colored, this, false)

    // Missing child views throw with the resource name, instead of leaving a partly filled row.
    val titleText = view.findViewById<TextView>(R.id.title_text)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_text))
    val subtitleCard = view.findViewById<CardView>(R.id.subtitle_card)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle_card))
    val subtitleText = view.findViewById<TextView>(R.id.subtitle_text)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle_text))

    titleText.text = title
    subtitleText.text = value
    // valueColor is a color int applied to the card background behind the value, not to the text.
    subtitleCard.setCardBackgroundColor(valueColor)

    view.let { this.addView(it) }
}

internal fun ViewGroup?.addSpaceItem() {
    this?.context ?: return
    val view = LayoutInflater.from(this?.context)
        .inflate(R.layout.layout_order_info_space, this, false)
    this?.addView(view)
}
