/*
 * Builds a tariff constructor screen from the TariffConstructorData passed in its arguments,
 * stacking one list adapter per feature group, a feature text block and optional services into a
 * single ConcatAdapter. Each feature or service pick goes to the view model, whose custom-tariff
 * result updates the price, the HTML description and the feature text. A second flow from the view
 * model either shows an error with retry or navigates to a message screen, and it drives the
 * parent catalog's loader. A WebChromeClient reports the web view's measured height when loading
 * finishes, and the view model sends that height back to resize a spacer view.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phone.observeLifecycle
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentPricePlanConstructorBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.FeatureTextAdapter
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.TariffConstructorAdapter
import my.beeline.selfservice.ui.buynumber.adapters.TariffOptionalServicesAdapter
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import di.bundleParameters

class PricePlanConstructorFragment: BaseFragment() {

    companion object {

        const val CONSTRUCTOR_DATA = "constructorData"
        const val MNP = "MNP"
        const val PRODUCT_CATEGORY_ID = "productCategoryId"

        /**
         * Stores all three values under the companion keys; the whole bundle also reaches the view
         * model through bundleParameters.
         */
        fun create(
            constructorData: TariffConstructorData,
            productCategoryId: String,
            isMNP: Boolean = false
        ): PricePlanConstructorFragment {
            return PricePlanConstructorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CONSTRUCTOR_DATA, constructorData)
                    putString(PRODUCT_CATEGORY_ID, productCategoryId)
                    putBoolean(MNP, isMNP)
                }
            }
        }
    }

    internal var binding by observeLifecycle<FragmentPricePlanConstructorBinding>()
        private set

    /**
     * Koin builds the view model with the fragment arguments as its parameters.
     */
    internal val viewModel: PricePlanConstructorViewModel by viewModel { bundleParameters(arguments) }

    private fun observeViewModel() {
        viewModel.updatingCustomTariffResult().observe(viewLifecycleOwner) { onResultObserved(it) }

        val newScreen = viewModel.newScreen
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is tied to the view lifecycle, so it ends at onDestroyView, and it
            // keeps running while the fragment is stopped but its view still exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every emission sets the parent CatalogFragment loader, so the loader stays
                // visible only while the status is LOADING, and ERROR or MESSAGE_SCREEN hides it.
                // The parent must be a CatalogFragment or the cast throws.
                newScreen.collect { result ->
                    when (result.status) {
                        Status.ERROR -> {
                            // Retry repeats the purchase save, so this error belongs to that
                            // request, not to the tariff update.
                            showErrorWithRetry(getExceptionMessage(result.error), {
                                viewModel.saveSelectedPricePlanNumberPurchase()
                            })
                        }
                        Status.MESSAGE_SCREEN -> {
                            showNewScreenFragment(screenContent = result.messageScreen)
                        }
                        else -> {
                        }
                    }
                    (parentFragment as CatalogFragment).showLoader(result.status == Status.LOADING)
                }
            }
        }

        // resize the divider to the measured web view height
        viewLifecycleOwner.lifecycleScope.launch {
            // The value is the web view's measuredHeight in pixels, copied onto the spacer's
            // layout params. It is reassigned so the view lays out again.
            viewModel.updateNewHeight.collect {
                val layoutParams = binding.resizeableView.layoutParams
                layoutParams.height = it
                binding.resizeableView.layoutParams = layoutParams
            }
        }
    }

    private fun showNewScreenFragment(screenContent: MessageScreen?) {
        viewModel.setVelveRiaSaved(null)
        val args = Bundle().apply {
            putParcelable("screenContent", screenContent)
        }
        findNavController().navigate(
            R.id.pricePlanMessageScreenFragment, args
        )
    }

    /**
     * A null result and LOADING leave the screen unchanged. An error is written into errorMessage
     * and also shown with a retry that repeats updateCustomTariff.
     */
    private fun onResultObserved(result: Result<DefaultPriceplanItem>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                updatePrice(result.data)
                updateTariffDescription(result.data)
            }
            Status.ERROR -> {
                val message = getExceptionMessage(result.error)
                binding.errorMessage.text = message
                showErrorWithRetry(message, {
                    viewModel.updateCustomTariff()
                })
            }
            else -> {
            }
        }
    }

    /**
     * Adapter order per constructor is a header and an option adapter for each feature group, then
     * one feature text block, then the services. For example, one constructor with two groups
     * gives six adapters: header, group, header, group, text, services.
     */
    private fun setupAdapter(constructorData: TariffConstructorData?) {
        constructorData ?: return

        binding.pricePlanConstructorRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        val adapters = mutableListOf<RecyclerView.Adapter<*>>()

        constructorData.constructors.forEach {
            it.featureGroups.forEach { group ->
                //add tariff parameters header
                val header = HeaderAdapter(group.name)
                val tariffAdapter = TariffConstructorAdapter(group)
                tariffAdapter.setOnFeatureSelectedListener { featureType, id ->
                    viewModel.setFeature(featureType, id)
                }
                adapters.apply {
                    add(header)
                    add(tariffAdapter)
                }
            }
            //add feature text
            adapters.add(FeatureTextAdapter(constructorData.defaultPriceplanItem.featureText))

            //add optional service
            val servicesAdapter = TariffOptionalServicesAdapter(it.services)
            servicesAdapter.setOnServiceSelectedListener { selected, id ->
                viewModel.setServicesIds(selected, id)
            }
            adapters.add(servicesAdapter)
        }
        // The ConcatAdapter is not set yet, so this call only loads the description HTML; the
        // feature text adapter already got its text when it was created.
        updateTariffDescription(constructorData.defaultPriceplanItem)

        binding.pricePlanConstructorRecyclerView.adapter = ConcatAdapter(adapters)
    }

    private fun updatePrice(defaultPriceplanItem: DefaultPriceplanItem?) {
        binding.price.text = defaultPriceplanItem?.price
    }

    /**
     * Each call installs a fresh chrome client and reloads the HTML, so the height is measured
     * again after every tariff update.
     */
    private fun updateTariffDescription(defaultPriceplanItem: DefaultPriceplanItem?) {
        defaultPriceplanItem ?: return
        val client = MyWebChromeClient()
        client.setOnNewHeightListener {
            viewModel.updateNewHeight(it)
        }
        binding.webView.webChromeClient = client
        binding.webView.loadDataWithBaseURL(
            "",
            defaultPriceplanItem.details,
            "text/html",
            "utf-8",
            null
        )
        // On the first call from setupAdapter the adapter is still null, so this text refresh only
        // runs for later results.
        if (binding.pricePlanConstructorRecyclerView.adapter != null) {
            val adapters = binding.pricePlanConstructorRecyclerView.adapter as ConcatAdapter
            adapters.adapters.forEach {
                if (it is FeatureTextAdapter) {
                    it.updateText(defaultPriceplanItem.featureText)
                    // Only position 0 is refreshed, so the new featureText has to render in that
                    // first row.
                    it.notifyItemChanged(0)
                }
            }
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        private var newHeightListener: ((Int) -> Unit)? = null

        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            // Fires each time a load reaches 100, including the reloads after tariff changes.
            if (newProgress == 100) {
                newHeightListener?.invoke(webView.measuredHeight)
            }
        }

        fun setOnNewHeightListener(l: (Int) -> Unit) {
            newHeightListener = l
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentPricePlanConstructorBinding>(
            inflater,
            R.layout.fragment_price_plan_constructor,
            container,
            false
        ).apply {
            // Gives the layout's data binding expressions access to the view model. Setting the
            // lifecycle owner lets LiveData bound in the layout update the views.
            viewModel = this@PricePlanConstructorFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is not null-safe: arguments without this key throw here, so the fragment must
        // be made through create.
        val constructorData = arguments?.getSerializable(CONSTRUCTOR_DATA) as TariffConstructorData
        setupAdapter(constructorData)
        updatePrice(constructorData.defaultPriceplanItem)
        // Seeding the LiveData with the default item means the observer added next gets SUCCESS
        // straight away and renders the default price and description a second time.
        viewModel.updatingCustomTariffResult.value =
            Result.success(constructorData.defaultPriceplanItem)
        // Runs after the adapter is set, so results from observation find the ConcatAdapter when
        // they refresh the feature text.
        observeViewModel()
    }
}
