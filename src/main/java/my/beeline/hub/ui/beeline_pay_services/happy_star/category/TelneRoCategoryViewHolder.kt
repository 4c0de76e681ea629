/*
 * Fills one category row from a TelneRoCategoryDisplayModel. It sets the title and loads the icon
 * with Coil, using the same grey drawable while loading and on failure. A tap passes the row's
 * title, id and image URL to the model's callback.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.category

import android.view.View
import coil.load
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemTelneRoCategoryBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TelneRoCategoryViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemTelneRoCategoryBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is TelneRoCategoryDisplayModel) {
            binding.tvTitle.text = item.title
            binding.ivIcon.load(item.imgUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }

            // Holders are recycled, so the old listener is cleared first; a model with a null
            // onClickListener leaves the row unclickable.
            binding.root.setOnClickListener(null)
            item.onClickListener?.let { onClickListener ->
                binding.root.setOnClickListener {
                    onClickListener(item.title, item.id, item.imgUrl)
                }
            }
        } else {
            // An item of any other type also gets no click handler.
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * onClickListener is nullable, so a row's click can be switched off per item.
     */
    data class TelneRoCategoryDisplayModel(
        val id: Long,
        val title: String,
        val imgUrl: String,
        val onClickListener: ((title: String, id: Long, imgUrl: String) -> Unit)?
    ) : DisplayItem()
}
