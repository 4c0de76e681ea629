/*
 * Shows a title, an optional subtitle and an optional value from a TextValueModel. Each part is
 * hidden when its string is empty. The view binding is obtained once from the generated
 * AdapterTextValueBinding. bind resets visibility and colour each time, because holders are reused
 * across items.
 */
package app.priceplan

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.trimSpaces
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterTextValueBinding

class TextValueViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: AdapterTextValueBinding

    init {
        binding = AdapterTextValueBinding.bind(containerView)
        // the layout root is expected to be a LinearLayout
        containerView as LinearLayout
    }

    override fun bind(position: Int, item: Any) {
        // Items of any other type are ignored silently, leaving the views as they were.
        if (item !is TextValueViewHolder.TextValueModel) return

        binding.run {
            // Only the empty string hides the title; a string of only spaces still passes this
            // check.
            if (item.title.isNotEmpty()) {
                tvTitle.text = item.title.trimSpaces()
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
            }

            if (item.subtitle.isNotEmpty()) {
                tvSubtitle.text = item.subtitle.trimSpaces()
                llSubtitleContainer.visibility = View.VISIBLE
                // isTitleColored chooses the subtitle's colour: colorTextBlue when true,
                // textColorPrimary otherwise. Both branches set it, so a recycled view never keeps
                // the previous colour.
                if (item.isTitleColored) {
                    tvSubtitle.setTextColor(
                        ContextCompat.getColor(
                            tvSubtitle.context,
                            R.color.colorTextBlue
                        )
                    )
                } else {
                    tvSubtitle.setTextColor(
                        ContextCompat.getColor(
                            tvSubtitle.context,
                            R.color.textColorPrimary
                        )
                    )
                }

                // The value is only updated inside the subtitle branch; when the subtitle is
                // empty, the whole container is hidden and tvValue is left untouched.
                tvValue.run {
                    if (item.value.isNotEmpty()) {
                        text = item.value.trimSpaces()
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            } else {
                llSubtitleContainer.visibility = View.GONE
            }

            // Runs on every bind so that link spans in the subtitle text respond to taps.
            tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    data class TextValueModel(
        val title: String,
        val subtitle: String,
        val value: String,
        val isTitleColored: Boolean
    ) :
        DisplayItem()
}

/**
 * Finds a child by id or throws a NullPointerException carrying the resource name.
 */
private fun <T : View> View.requiredViewById(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
