/*
 * Hosts the list of all payment-service categories. It inflates a data-bound layout, attaches a
 * vertical RecyclerView with BeeBayServiceAllCategoriesAdapter, and starts the view model's load
 * through init(). Loaded categories arrive through resourceGetCategories and go straight to
 * handleCategories. They come back as an updateCategories event whose list replaces the adapter's
 * list. Taps go from the adapter to the view model's callback, which emits navigation events that
 * goTo turns into NavController moves.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorMainAnalytics
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.databinding.FragmentDortedorAllCategoriesBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler

class DorteDorServiceAllCategoriesFragment : BaseFragment() {
    private lateinit var binding: FragmentDortedorAllCategoriesBinding
    private val viewModel by viewModel<DorteDorServiceAllCategoriesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dortedor_all_categories, container, false
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        // The adapter starts with the empty items list. Its contents come only from later
        // updateCategories events.
        binding.recyclerView.adapter =
            BeeBayServiceAllCategoriesAdapter(items, viewModel.onRecyclerViewItemClickListener)
        viewModel.init()
        binding.viewModel = viewModel
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // when onCreateView runs anew. The let blocks run only when getContentIfNotHandled returns
        // a non-null value.
        viewModel.goToServices.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { goTo(it) }
        }
        viewModel.goToSubServices.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { goTo(it) }
        }
        viewModel.resourceGetCategories.observe(viewLifecycleOwner) { resource ->
            viewModel.handleCategories(resource.data)
        }
        viewModel.updateCategories.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                with(binding.recyclerView) {
                    (adapter as BeeBayServiceAllCategoriesAdapter).apply {
                        // The whole list is swapped and fully redrawn; no per-item diffing is
                        // done.
                        objects = it
                        notifyDataSetChanged()
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Property initializers run at construction, so this list exists before onCreateView reads it,
     * even though it is declared below.
     */
    private val items = arrayListOf<Any>()

    private val mainAnalytics by inject<DorteDorMainAnalytics>()
    private val exceptionHandler by inject<ExceptionHandler>()

    /**
     * A CategoryModel opens the catalog-services screen with the model itself as the argument. A
     * CatalogItem opens the category-service screen by its id only. Any other type is ignored.
     */
    private fun goTo(args: Any) {
        when (args) {
            is CategoryModel -> {
                binding.root.findNavController()
                    .navigate(DorteDorServiceAllCategoriesFragmentDirections.actionAllCategoriesFragmentToCatalogServicesFragment(args))
            }
            is CatalogItem -> {
                binding.root.findNavController()
                    .navigate(DorteDorServiceAllCategoriesFragmentDirections.actionGlobalCategoryServiceFragment(args.id))
            }
        }
    }


}
