/*
 * Builds a fixed menu of transfer and cash-out options and shows it through TransferListAdapter,
 * with taps handled by TransferListViewModel. onCreateView inflates the layout and attaches the
 * adapter to the fragment's own objects list. It then starts the view model and routes
 * goToServices events to a FragmentCallback bound to this fragment. Finally it refills objects
 * with two titled groups of categories and notifies the adapter. The adapter holds the same list
 * instance, so filling objects after attaching the adapter is enough for the rows to appear.
 */
package my.beeline.hub.ui.beeline_pay_services.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.FragmentCallback
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorGenericAnalytics
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import my.beeline.hub.databinding.FragmentTransferListBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferListFragment : BaseFragment() {

    private var binding by autoCleaned<FragmentTransferListBinding>()

    private val transferListViewModel: TransferListViewModel by viewModel()

    /**
     * The adapter shares this list by reference. As a field, it outlives the view when the view is
     * recreated, which is why it is cleared before refilling.
     */
    private val objects: ArrayList<Any> = ArrayList()

    private val analytics: DorteDorGenericAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransferListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter =
            TransferListAdapter(objects, transferListViewModel.onRecyclerViewItemClickListener)

        transferListViewModel.init()

        // viewLifecycleOwner ends the observation when this view is destroyed, so a recreated view
        // does not leave an old observer active.
        transferListViewModel.goToServices.observe(
            viewLifecycleOwner, FragmentCallback(
                this
            )
        )

        // Without this, recreating the view would append a second copy of every row.
        objects.clear()

        with(objects) {
            val tempItems: ArrayList<Any> = ArrayList()

            // Rows appear in insertion order: a transfers title, three transfer cards, a cash-out
            // title, then two cash-out cards. The card ids in display order are 1, 2, 5, 3, 4, so
            // a row's position does not match its id.
            tempItems.add(CategoryTitleModel(getString(R.string.transfers)))

            tempItems.add(
                CategoryModel(
                    id = 1,
                    name = getString(R.string.menu_sim2sim),
                    icon = R.drawable.ic_smartphone_with_bg
                )
            )

            tempItems.add(
                CategoryModel(
                    id = 2,
                    name = getString(R.string.menu_sim2card),
                    icon = R.drawable.ic_card_with_bg
                )
            )

            tempItems.add(
                CategoryModel(
                    id = 5,
                    name = getString(R.string.menu_sim2iban),
                    icon = R.drawable.ic_house_with_bg
                )
            )

            tempItems.add(CategoryTitleModel(getString(R.string.cash_out)))

            tempItems.add(
                CategoryModel(
                    id = 3,
                    name = getString(R.string.menu_sim2atm),
                    icon = R.drawable.ic_atm_with_bg
                )
            )

            tempItems.add(
                CategoryModel(
                    id = 4,
                    name = getString(R.string.menu_kazpost),
                    icon = R.drawable.ic_kazpost_with_bg
                )
            )

            // Inside with(objects), addAll targets objects, adding all seven rows in one call.
            addAll(tempItems)
        }

        // The list was changed in place after the adapter was attached, so the adapter must be
        // told. This call rebinds every row because no narrower change is reported.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        return binding.root
    }
}
