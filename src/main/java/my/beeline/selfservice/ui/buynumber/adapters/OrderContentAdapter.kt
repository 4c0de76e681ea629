/*
 * Binds each OrderContent into one order summary card, with separate number, delivery, eSIM and
 * info sections. Each section is shown only when its part of OrderContent is present and hidden
 * otherwise, so a recycled view never keeps another order's section. Rows are matched by number id
 * and their contents by full equality. Taps on the edit-address view are passed to
 * editAddressClick with the row's delivery info.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import my.beeline.selfservice.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OrderContentBinding
import my.beeline.selfservice.entity.DeliveryInfo
import my.beeline.selfservice.entity.OrderContent

class OrderContentAdapter : ListAdapter<OrderContent, OrderContentAdapter.Holder>(object : DiffUtil.ItemCallback<OrderContent>() {
    override fun areItemsTheSame(
        oldItem: OrderContent,
        newItem: OrderContent
    ): Boolean {
        // Two items that both lack numberInfo compare as null == null and so count as the same
        // item.
        return oldItem.numberInfo?.id == newItem.numberInfo?.id
    }

    override fun areContentsTheSame(
        oldItem: OrderContent,
        newItem: OrderContent
    ): Boolean {
        return oldItem == newItem
    }

}) {

    // When this is null, taps on the edit-address view do nothing.
    private var editAddressClick: ((address: DeliveryInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        return holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.order_and_delivery_info_item, parent, false))
    }

    inner class Holder(val view: View): RecyclerView.ViewHolder(view) {

        private val binding: OrderContentBinding = OrderContentBinding.bind(view)

        fun bind(orderContent: OrderContent) {
            orderContent.numberInfo?.let { numberInfo ->
                binding.pricePlanBlock.isVisible = orderContent.pricePlanInfo != null
                binding.numberBlock.isVisible = true
                // When the number has no display text, the portation name and price are shown
                // instead.
                binding.numberView.text = numberInfo.displayNumber ?: orderContent.portationInfo?.name
                binding.numberPriceView.text = numberInfo.displayPrice ?: orderContent.portationInfo?.displayPrice
                binding.pricePlanNameView.text = orderContent.pricePlanInfo?.name
                binding.pricePlanPriceView.text = orderContent.pricePlanInfo?.displayPrice
            } ?: run {
                binding.numberBlock.isVisible = false
            }

            orderContent.deliveryInfo?.let { deliveryInfo ->
                binding.deliveryCard.isVisible = true
                binding.addressView.text = deliveryInfo.displayAddress
                binding.deliveryPriceView.text = deliveryInfo.displayPrice
                // The listener is set again on every bind so that it captures this row's
                // orderContent rather than an earlier one.
                binding.editAddressView.setOnClickListener { view ->
                    editAddressClick?.invoke(orderContent.deliveryInfo!!)
                }
            } ?: run {
                binding.deliveryCard.isVisible = false
            }

            orderContent.esimInfo?.let { esimInfo ->
                binding.esimCard.isVisible = true
                binding.esimNameView.text = esimInfo.name
                binding.esimPriceView.text = esimInfo.displayPrice
            } ?: run {
                binding.esimCard.isVisible = false
            }

            // A null infoBlock or a false showBlock hides the card.
            if (orderContent.infoBlock?.showBlock == true) {
                // Any exception thrown while parsing the colour string falls back to a fixed
                // colour.
                val color = try {
                    Color.parseColor(orderContent.infoBlock?.color)
                } catch (e: Exception) {
                    -0x823a03
                }
                // Subtracting 0x4d000000 lowers only the alpha byte: an opaque 0xFF112233 gives a
                // start colour of 0xB2112233, the same hue but more transparent, fading to fully
                // opaque.
                val colors = intArrayOf(
                    color - 0x4d000000, // gradient start color
                    color // gradient end color
                )

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                // A radius of 0 gives the gradient square corners.
                gradientDrawable.setCornerRadius(0f)

                binding.infoBlockBackground.background = gradientDrawable
                binding.infoBlockCard.isVisible = true
                binding.infoText.text = orderContent.infoBlock?.text
            } else {
                binding.infoBlockCard.isVisible = false
            }

        }

    }

}
