/*
 * Shows a screen listing delivery types in a RecyclerView and hooks its toolbar to navigation with
 * a back icon on every resume. The binding is created in onCreateView, so setupAdapter must run
 * after that. A caller registers the item-click handler with setOnAdapterItemClickListener before
 * calling setupAdapter, because setupAdapter hands the handler to the adapter only once, at
 * creation.
 */
package my.beeline.selfservice.ui.buynumber.deliverytypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.databinding.FragmentDeliveryTypesBinding
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.DeliveryTypesAdapter
import androidx.navigation.ui.NavigationUI

open class BaseDeliveryTypesFragment : BaseFragment() {
    var binding by observeLifecycle<FragmentDeliveryTypesBinding>()
    private var adapterItemClick: ((DeliveryType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val deliveryTypesBinding = FragmentDeliveryTypesBinding.inflate(inflater, container, false)
        this.binding = deliveryTypesBinding
        return deliveryTypesBinding.root
    }

    override fun onResume() {
        super.onResume()
        binding.toolbarLayout.simpleToolbar.run {
            // Done on each resume rather than once, so the toolbar is bound to the current
            // navigation controller whenever the screen comes back.
            NavigationUI.setupWithNavController(this, findNavController(this@BaseDeliveryTypesFragment))
            showToolbarBackIcon(this)
        }
    }

    /**
     * Only stored here. A handler set after setupAdapter reaches no adapter until setupAdapter is
     * called again.
     */
    fun setOnAdapterItemClickListener(adapterItemClick: ((DeliveryType) -> Unit)?) {
        this.adapterItemClick = adapterItemClick
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any list shown before.
     */
    fun setupAdapter(list: List<DeliveryType>) {
        binding.deliveryTypesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            val selfServiceAdapter = DeliveryTypesAdapter().apply {
                submitList(list)
            }
            adapter = selfServiceAdapter
            // Pending scroll state is held back until the adapter has items.
            selfServiceAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            selfServiceAdapter.setOnItemClickListener(adapterItemClick)
        }
    }
}
