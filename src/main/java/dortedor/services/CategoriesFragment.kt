/*
 * Hosts the category list: it inflates the layout, gives a CategoriesAdapter this fragment's
 * objects list and the view model's selection callback, then starts loading and attaches
 * observers. Taps go from the adapter through the view model to FragmentObserver with kind 0,
 * which starts the matching activity. The objectsLiveData observer refills the shared list and
 * redraws it.
 */
package dortedor.services

import app.ui.handlers.CategoriesResultObserver
import app.ui.handlers.CategoryTransportObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.utils.Event
import app.binding2.ListScreenBinding
import app.lifecycle3.ErrorReporter
import app.screens3.MfsPaymentsMainScreen
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CategoriesFragment : Fragment() {

    /**
     * Resolved from the Koin scope on first access; FragmentObserver reads it to track a category
     * selection.
     */
    @OptIn(KoinInternalApi::class)
    val analyticsLazy = lazy<MfsPaymentsMainScreen>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(
            MfsPaymentsMainScreen::class, null, null
        )
    }
    @OptIn(KoinInternalApi::class)
    val repositoryLazy = lazy<ErrorReporter>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(
            ErrorReporter::class, null, null
        )
    }
    /**
     * Resolved through Koin into this fragment's ViewModelStore, so the same instance is returned
     * while that store lives.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy = lazy<CategoriesViewModel>(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = CategoriesViewModel::class,
            viewModelStore = this.viewModelStore,
            extras = this.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    lateinit var binding: ListScreenBinding
    val viewModel by viewModelLazy

    val objects = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dortedor_all_categories, container, false)

        binding.list.layoutManager = LinearLayoutManager(context)

        binding.list.isNestedScrollingEnabled = false
        binding.list.adapter = CategoriesAdapter().apply {
            items = objects
            callback = viewModel.selectionCallback
        }

        // This post starts the fetch, because stateLiveData is switch-mapped from statusLiveData.
        // postValue delivers later on the main thread, so the observers below are attached by
        // then.
        viewModel.statusLiveData.postValue(Event(Unit))

        binding.viewModel = viewModel

        viewModel.categoryLiveData.observe(
            viewLifecycleOwner,
            FragmentObserver(
                0,
                this
            )
        )
        viewModel.catalogLiveData.observe(
            viewLifecycleOwner,
            CategoriesResultObserver(
                1,
                this
            )
        )

        viewModel.stateLiveData.observe(
            viewLifecycleOwner, CategoryTransportObserver(
                1,
                this
            )
        )

        // The list is cleared before adding so it holds only the latest batch. The adapter shares
        // this list, so notifyDataSetChanged is enough to redraw.
        viewModel.objectsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { models ->
                objects.clear()
                objects.addAll(models)
                binding.list.adapter?.notifyDataSetChanged()
                binding.list.visibility = View.VISIBLE
            }
        }

        return binding.root
    }
}
