/*
 * Lists service offers either as dashboard cards or as titled rows, depending on one flag. The
 * setters for the list and the flag redraw every row. Each row reports card taps and switch
 * toggles to one shared ClickListener. Titled rows show a connected or other header wherever the
 * state changes from the previous item, so a list not grouped by state gets repeated headers.
 */
package my.beeline.hub.ui.services

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.AdapterServiceDashboardBinding
import my.beeline.hub.databinding.AdapterServiceTitleBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.parseHtml

class ServicesAdapter(private val localizationManager: LocalizationManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: ClickListener? = null

    /**
     * Read only when holders are created, and getItemViewType is not overridden, so every row
     * shares the same view type.
     */
    private var isOnDashboard = false

    private var servicesList = listOf<OfferData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setIsOnDashboard(value: Boolean) {
        isOnDashboard = value
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setServicesList(servicesList: List<OfferData>) {
        this.servicesList = servicesList
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        return servicesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServicesViewHolder -> {
                holder.bind(servicesList[position])
            }
            is ServicesDashboardViewHolder -> {
                holder.bind(servicesList[position])
            }
        }
    }

    /**
     * viewType is ignored; the flag's value at creation time decides which layout is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (isOnDashboard) {
            val binding = AdapterServiceDashboardBinding.inflate(inflater, parent, false)
            viewHolder = ServicesDashboardViewHolder(binding)
        } else {
            val binding = AdapterServiceTitleBinding.inflate(inflater, parent, false)
            viewHolder = ServicesViewHolder(binding)
        }
        return viewHolder
    }

    inner class ServicesDashboardViewHolder(private val binding: AdapterServiceDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: OfferData) {
            with(binding) {
                // The old listener is removed before isChecked is restored, so recycling this card
                // does not fire onClick(service, isChecked) for any service.
                switchService.setOnCheckedChangeListener(null)
                switchService.isChecked = service.isConnected
                serviceTitle.text = service.product?.name ?: ""
                shortDescTv.text = service.product?.shortDescription ?: ""
                priceTv.text = service.product?.price?.text ?: ""
                // A connected service with changeAllowed true shows the switch. A not-connected
                // service shows it unless isProductTypeGroupDevice is true. A connected service
                // with changeAllowed false or null hides it.
                switchService.visibility =
                    if ((service.changeAllowed == true && service.isConnected) || (!service.isProductTypeGroupDevice && !service.isConnected)) View.VISIBLE else View.GONE
                // Only a connected service whose changeAllowed is exactly false gets the label.
                // With changeAllowed null, a connected service shows neither the switch nor the
                // label.
                tvConnectedLabel.visibility =
                    if (service.changeAllowed == false && service.isConnected) View.VISIBLE else View.GONE
                cvServiceDashboard.setOnClickListener { clickListener?.onClick(service) }
                switchService.setOnCheckedChangeListener { buttonView, isChecked ->
                    clickListener?.onClick(service, isChecked)
                }
                // The last card gets a 4dp margin on every side
                if (bindingAdapterPosition == servicesList.lastIndex) {
                    // The same params object is assigned back after its margins change, so the
                    // view requests a new layout.
                    val param = binding.root.layoutParams
                    binding.root.apply {
                        // Converts 4dp to pixels with truncation; at density 2.625 this gives 10
                        // px.
                        val dPix = (4 * context.resources.displayMetrics.density).toInt()
                        (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            dPix, dPix, dPix, dPix
                        )
                        layoutParams = param
                    }
                }
            }

        }
    }

    inner class ServicesViewHolder(private val binding: AdapterServiceTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: OfferData) {
            val pos = adapterPosition
            with(binding) {
                // The first row always has a header. For states A, A, B the header shows at 0 and
                // 2 and is hidden at 1. Its text comes from isConnected, not from state.
                if (pos == 0) {
                    serviceTitle.visibility = View.VISIBLE
                    serviceTitle.text =
                        if (service.isConnected) localizationManager.getString("connected_services")
                        else localizationManager.getString("other_services")
                } else {
                    if (servicesList[pos - 1].state != servicesList[pos].state) {
                        serviceTitle.visibility = View.VISIBLE
                        serviceTitle.text =
                            if (service.isConnected) localizationManager.getString("connected_services")
                            else localizationManager.getString("other_services")
                    } else {
                        serviceTitle.visibility = View.GONE
                    }
                }
                // Cleared before restoring the checked state, for the same reason as in the
                // dashboard card.
                switchService.setOnCheckedChangeListener(null)
                switchService.isChecked = service.isConnected
                switchText.text = service.product?.name ?: ""
                shortDescTv.text = service.product?.shortDescription.parseHtml()
                // The price text shows only when price.value is non-null; otherwise the price is
                // blank even if text exists.
                priceTv.text = if (service.product?.price?.value != null) {
                    service.product?.price?.text ?: ""
                } else ""
                llService.setOnClickListener {
                    clickListener?.onClick(
                        service
                    )
                }
                switchService.setOnCheckedChangeListener { buttonView, isChecked ->
                    clickListener?.onClick(
                        service, isChecked
                    )
                }
            }
        }
    }

    /**
     * Redraws every row without changing the list or the flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter() {
        notifyDataSetChanged()
    }

    /**
     * The one-argument onClick handles taps on the card or row. The two-argument one handles
     * switch toggles and receives the new checked state.
     */
    interface ClickListener {
        fun onClick(service: OfferData)
        fun onClick(service: OfferData, isChecked: Boolean)
    }
}
