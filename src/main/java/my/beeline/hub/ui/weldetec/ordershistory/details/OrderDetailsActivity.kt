/*
 * Pulls an Order out of the launch intent, sets a localized title, and passes the order to
 * OrderDetailsFragment as its argument, failing fast when no order is present.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.weldetec.ordershistory.Order

class OrderDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelableExtra overload is used, and older versions use the
        // deprecated untyped one. The as? cast yields null for a missing extra or one that is not
        // an Order.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("INTENT_ORDER_DETAILS", Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("INTENT_ORDER_DETAILS")
        } as? Order
        title = localizationManager.localize("fttb_order_details_tollbar_title")
        // Throws IllegalArgumentException when no Order arrived, after the title is set and before
        // any fragment is added.
        requireNotNull(order) { "Order must not be null" }
        addFragment(
            OrderDetailsFragment().apply {
                // bundleOf stores the Order as a Parcelable under order_key.
                arguments = bundleOf("order_key" to order)
            },
            savedInstanceState
        )
    }

    companion object {
        fun getIntent(context: Context, order: Order): Intent =
            Intent(context, OrderDetailsActivity::class.java).putExtra("INTENT_ORDER_DETAILS", order)
    }
}
