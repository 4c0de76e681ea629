/*
 * Shows category filter choices in an expanded bottom sheet, fed by a view model shared with the
 * host activity. Once the view is bound, it observes the categories and rebuilds the list on each
 * emission: an all-categories entry, one row per category, then search and close buttons. The
 * adapter gets the view model's selected category ids. Any selection or button action closes the
 * sheet, and a category choice is also sent to analytics.
 */
package my.beeline.selfservice.ui.buynumber.numbers.filter

import app.analytics3.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.DialogBottomRecyclerBinding
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.FilterAdapter
import selection.FilterAdapterSelectionListener
import action.FilterAdapterActionListener
import app.phone.observeLifecycle

class CategoriesFilterBottomDialog : BottomSheetDialogFragment() {

    private val viewModel: NumbersViewModel by sharedViewModel()
    private val selfServiceAnalytics: AnalyticsTracker by inject()
    private var binding: DialogBottomRecyclerBinding by observeLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Untitled dialog in the app's transparent style; set in onCreate so it applies before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.TransparentSoftDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_bottom_recycler, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before observing, since the observer calls initView, which reads
        // it.
        binding = DialogBottomRecyclerBinding.bind(view)
        observeViewModel()
    }

    /**
     * Runs on every categories emission and assigns a new adapter, so the list shows the newest
     * data.
     */
    private fun initView(filterItems: ArrayList<FilterItem>) {
        binding.itemsLayout.layoutManager = LinearLayoutManager(requireContext())

        val adapter = FilterAdapter(
            filterItems = filterItems,
            selectedIds = viewModel.selectedCategories ?: hashSetOf()
        )

        binding.itemsLayout.adapter = adapter
        adapter.selectionListener = FilterAdapterSelectionListener {
            selfServiceAnalytics.buyNumber("Выбор_категории")
            dismiss()
        }
        adapter.actionListener = FilterAdapterActionListener { dismiss() }
    }

    private fun observeViewModel() {
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            // For example, three categories give six items: all-categories, the three categories,
            // search, close.
            buildList<FilterItem> {
                add(FilterItem.AllCategories)
                addAll(it.map { FilterItem.Category(it) })
                add(FilterItem.SearchButton)
                add(FilterItem.CloseButton)
            }.let { initView(filterItems = ArrayList(it)) }
        }
    }
}
