package app.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.FragmentTransferListBinding
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import app.callbacks2.CallbackRouter
import app.screens3.MfsTransfersScreen
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransfersFragment : Fragment() {

    private var binding: FragmentTransferListBinding by observeLifecycle()
    private val viewModel by viewModel<TransferListViewModel>()
    /**
     * Shared with the adapter by reference. The fragment fills it after the adapter is attached.
     */
    private val items: ArrayList<Any> = arrayListOf()
    internal val analyticsTracker = inject<MfsTransfersScreen>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferListBinding.inflate(inflater, container, false)

        // Turning off nested scrolling suggests the list sits inside another scrolling parent.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            adapter = CategoryAdapter(items, viewModel.callback)
        }
        // Observing through viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.categories.observe(viewLifecycleOwner) { event -> onCategoryClick(event) }

        // Clearing first matters because this list outlives the view. Without it, each
        // onCreateView would append the categories again.
        items.apply {
            clear()
            addAll(generateCategories())
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()

        return binding.root
    }

    private fun onCategoryClick(event: Event<CategoryModel>) {
        // CallbackRouter kind 2 takes the category once and opens its transfer screen.
        CallbackRouter(2, this).invoke(event)
    }

    /**
     * Rows appear in insertion order, not by id, so category 5 is shown before 3 and a title row
     * precedes each group.
     */
    private fun generateCategories(): Collection<Any> =
        mutableListOf<Any>().apply {
            add(CategoryTitleModel(getString(R.string.category_transfers)))
            add(
                CategoryModel(
                    1,
                    getString(R.string.map_another_card),
                    icon = R.drawable.ic_pay_source_ab_security_action_card_another_area_24dp
                )
            )
            add(
                CategoryModel(
                    2,
                    getString(R.string.by_phone),
                    icon = R.drawable.ic_pay_source_ab_communication_call_area_24dp
                )
            )
            add(
                CategoryModel(
                    5,
                    getString(R.string.services_choose_service_contact_by_number_label),
                    icon = R.drawable.ic_pay_source_ab_communication_call_me_24dp
                )
            )
            add(CategoryTitleModel(getString(R.string.others)))
            add(
                CategoryModel(
                    3,
                    getString(R.string.by_services),
                    icon = R.drawable.ic_pay_source_ab_maps_local_mall_area_24dp
                )
            )
        }
}
