/*
 * Shows one DeliveryStatus in the delivery-status layout, and subclasses reuse it through
 * showInfo. The icon loads from its URL with Coil. The title is taken from the order name. The
 * details block is rebuilt from scratch as title/value rows.
 */
package my.beeline.selfservice.ui.buynumber.deliverystatus

import android.graphics.Color
import coil.Coil
import coil.request.ImageRequest
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentDeliveryStatusBinding
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.addSpaceItem
import my.beeline.selfservice.ui.addTitleValueColoredItem
import my.beeline.selfservice.ui.addTitleValueItem
import my.beeline.selfservice.ui.getPhoneMasked
import app.phone.observeLifecycle

open class BaseDeliveryStatusFragment : BaseFragment() {

    var binding by observeLifecycle<FragmentDeliveryStatusBinding>()

    fun showInfo(info: DeliveryStatus?) {
        // A null status leaves every view unchanged.
        info ?: return

        // A missing name shows as an empty title.
        val orderName = info.name ?: ""
        binding.deliveryIcon.run {
            // The request is queued and completes asynchronously; the loaded image is set into
            // this view as its target.
            Coil.imageLoader(context)
                .enqueue(ImageRequest.Builder(context).data(info.iconUrl).target(this).build())
        }

        binding.deliveryTitle.text = orderName

        binding.orderDetailsLayout.run {
            // Clearing first makes repeated calls replace the rows instead of appending
            // duplicates.
            removeAllViews()
            addTitleValueItem(getString(R.string.order_date), info.creationDate)
            addTitleValueItem(getString(R.string.order_id), info.id.toString())
            // The status value is drawn in a fixed color, unlike the other rows.
            addTitleValueColoredItem(
                title = getString(R.string.status),
                value = info.statusTxt,
                valueColor = Color.parseColor("#FF7700")
            )
            // The space splits the order rows from the contact and address rows.
            addSpaceItem()
            addTitleValueItem(getString(R.string.phone), getPhoneMasked(info.contactNumber))
            addTitleValueItem(getString(R.string.delivery_address), info.deliveryAddress)
        }
    }
}
