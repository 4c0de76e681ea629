/*
 * Binds a row of up to three HTML-rendered strings (title, subtitle and value), hiding each part
 * whose string is empty. Subtitle and value share one container, so an empty subtitle hides the
 * value as well, whatever the value holds. Items that are not a TextValueModel are ignored, which
 * leaves the views as the previous bind set them.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterTextValueBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.parseHtml

class TextValueViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = AdapterTextValueBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is TextValueModel) {
            with(binding) {
                // Visibility is set in both branches so a recycled row does not keep a title from
                // an earlier item.
                if (item.title.isNotEmpty()) {
                    tvTitle.text = item.title.parseHtml()
                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.GONE
                }

                if (item.subtitle.isNotEmpty()) {
                    tvSubtitle.text = item.subtitle.parseHtml()
                    llSubtitleContainer.visibility = View.VISIBLE
                    // Despite the flag's name, it colors the subtitle: black when true, light gray
                    // otherwise. Both branches set a color, so a recycled row never carries over
                    // the old one.
                    if (item.isTitleColored) {
                        tvSubtitle.setTextColor(ContextCompat.getColor(tvSubtitle.context, R.color.black))
                    } else {
                        tvSubtitle.setTextColor(ContextCompat.getColor(tvSubtitle.context, R.color.gray_light_text))
                    }

                    if (item.value.isNotEmpty()) {
                        tvValue.text = item.value.parseHtml()
                        tvValue.visibility = View.VISIBLE
                    } else {
                        tvValue.visibility = View.GONE
                    }
                } else {
                    llSubtitleContainer.visibility = View.GONE
                }

                // Makes links in the parsed subtitle respond to taps. This is applied even when
                // the subtitle is hidden.
                tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    data class TextValueModel(val title: String, val subtitle: String, val value: String, val isTitleColored: Boolean) : DisplayItem()
}
