/*
 * Shows one postpaid access entry: an icon loaded from a URL with Coil, or a bundled drawable when
 * the URL is blank, plus a title and description hidden when blank. Each field sets its state in
 * both branches, so a reused holder keeps nothing from an earlier item.
 */
package my.beeline.hub.ui.b2b.priceplan

import android.view.View
import coil.dispose
import coil.load
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemPostpaidAccessBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PostpaidAccessViewHolder(containerView: View) : DisplayViewHolder(containerView)
{
    val binding = ItemPostpaidAccessBinding.bind(containerView)

    override fun bind(item: Any, position: Int)
    {
        if(item is PostpaidAccessModel)
        {
            item.run {
                if(imgUrl.isBlank())
                {
                    // Cancels any pending Coil request on this view, so an earlier item's image
                    // can't arrive later and replace the bundled icon.
                    binding.accessIv.dispose()
                    binding.accessIv.setImageResource(R.drawable.ic_postpaid_access_icon)
                }
                else
                {
                    binding.accessIv.load(imgUrl) {
                        // Fades the loaded image in instead of swapping it abruptly.
                        crossfade(true)
                    }
                }
                if(name.isBlank())
                {
                    // GONE takes the view out of the layout, so a blank title leaves no empty gap.
                    binding.titleTv.visibility = View.GONE
                }
                else
                {
                    binding.titleTv.visibility = View.VISIBLE
                    binding.titleTv.text = name
                }
                if(description.isBlank())
                {
                    binding.contentTv.visibility = View.GONE
                }
                else
                {
                    binding.contentTv.visibility = View.VISIBLE
                    binding.contentTv.text = description
                }
            }
        }
    }

    data class PostpaidAccessModel(val name: String, val description: String, val imgUrl: String) : DisplayItem()
}
