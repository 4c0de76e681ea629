/*
 * Binds a dashboard row that shows a titled list of offers through a nested ServicesAdapter. The
 * adapter is created once per holder and attached to the inner RecyclerView in init. Each bind
 * clears the adapter's click listener, then tints the title and its drawables by the model's
 * active state and pushes the new list. It then installs a listener that forwards both kinds of
 * click to the item's listener. Any item that is not a ServicesModel collapses the row and logs an
 * error.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.ItemServicesBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.services.ServicesAdapter
import org.koin.core.component.inject
import timber.log.Timber

class ServicesViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemServicesBinding.bind(containerView)

    private val localizationManager: LocalizationManager by inject()

    /**
     * Both colours are resolved once, when the holder is built; bind only picks one of them per
     * item.
     */
    private val activeColor = ContextCompat.getColor(containerView.context, R.color.black)
    private val inactiveColor = ContextCompat.getColor(containerView.context, R.color.black_light)

    /**
     * The injected localizationManager is resolved here, because building the adapter reads it.
     */
    private val servicesAdapter = ServicesAdapter(localizationManager).also {
        it.setIsOnDashboard(true)
    }

    init {
        binding.rvServicesAvailable.apply {
            // Nested scrolling is turned off so the inner list scrolls with the dashboard rather
            // than on its own.
            isNestedScrollingEnabled = false
            adapter = servicesAdapter
        }
    }

    override fun bind(item: Any, position: Int) {
        // The listener is cleared first, so clicks in the reused adapter cannot reach a previously
        // bound item's listener. It also stays cleared when the item is unsupported.
        servicesAdapter.setOnClickListener(null)
        if (item is ServicesModel) {
            val color = if (item.isActive) activeColor else inactiveColor
            binding.tvTitle.apply {
                text = localizationManager.getString("services_title")
                setTextColor(color)
                // compoundDrawables has four slots that may be null, hence the safe call. SRC_ATOP
                // tints each drawable with the same colour as the text.
                compoundDrawables.forEach { it?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
            }
            servicesAdapter.setServicesList(item.list)

            servicesAdapter.setOnClickListener(object : ServicesAdapter.ClickListener {
                override fun onClick(service: OfferData) {
                    item.listener?.onClick(service)
                }

                override fun onClick(service: OfferData, isChecked: Boolean) {
                    item.listener?.onClick(service, isChecked)
                }
            })
        } else {
            // An unsupported item collapses the row instead of throwing.
            itemView.visibility = View.GONE
            Timber.e("not support ${item.javaClass} ")
        }
    }

    /**
     * isActive only changes the title tint, not the list itself. A null listener turns every click
     * into a no-op.
     */
    data class ServicesModel(
        var list: List<OfferData> = listOf(),
        val listener: DisplayOnEventListener? = null,
        val isActive: Boolean = true
    ) : DisplayItem()
}
