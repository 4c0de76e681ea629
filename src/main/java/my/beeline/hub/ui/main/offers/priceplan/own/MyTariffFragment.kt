/*
 * Shows the user's current tariff: a list of tariff details, the subscription fee and next charge
 * date, pay and tune buttons, and a bottom sheet for bonus groups. onViewCreated sets up the
 * recycler and button texts, then starts a coroutine on the view lifecycle scope that collects the
 * view model's flows and writes each value into the binding or the adapter. The pay and tune click
 * handlers come from the price plan page view model, which is given a configuration link first. A
 * dev experiment flag, read once per view, decides whether subscription data also switches the
 * button layout.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.databinding.FragmentMyTariffBinding
import my.beeline.hub.experiments.isEnabled
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.weldetec.FmcConstructorDevExperiment
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import my.beeline.hub.ui.main.offers.priceplan.viewholders.factory.MyTariffViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class MyTariffFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every later use assumes the view has been created.
     */
    private var mBinding: FragmentMyTariffBinding by autoCleaned()
    internal val viewModel: MyTariffViewModel by inject()
    private val pricePlanPageViewModel: PricePlanPageViewModel by inject()
    /**
     * Created in initRecycler. The data collector reaches it through a safe call, so it stays a
     * no-op while this is null.
     */
    private var tariffDetailsAdapter: DisplayAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = FragmentMyTariffBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialised before its click listeners are read further down in this method.
        pricePlanPageViewModel.init(
            getString(R.string.fmc_configure_priceplan_link)
        )
        initRecycler()
        initTextElements()
        // Read once here, so a change to the flag only takes effect when the view is created
        // again.
        val isInDevMenu = FmcConstructorDevExperiment.isEnabled()
        // The view lifecycle scope cancels these collectors when the view is destroyed, so they
        // never write to a binding that is gone.
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                viewModel.observeTariff(
                    isInDevMenu
                )
            }
        val onPayClickListener = pricePlanPageViewModel.onPayClickListener
        val onAnotherPricePlanClickListener = pricePlanPageViewModel.onAnotherPricePlanClickListener
        // Both pay buttons share one listener and both tune buttons share another, so either
        // button layout behaves the same.
        mBinding.firstPayBtn.setOnClickListener(onPayClickListener)
        mBinding.firstTuneBtn.setOnClickListener(onAnotherPricePlanClickListener)
        mBinding.secondPayBtn.setOnClickListener(onPayClickListener)
        mBinding.secondTuneBtn.setOnClickListener(onAnotherPricePlanClickListener)
    }

    // Collects the view model's four flows for as long as the calling coroutine lives.
    private suspend fun MyTariffViewModel.observeTariff(isInDevMenu: Boolean) = coroutineScope {
        // Each flow gets its own child coroutine, so a slow collector does not hold back the
        // others.
        launch { dataFlow.collect { tariffDetailsAdapter?.update(it) } }
        launch { isPayBtnEnabledFlow.collect { mBinding.firstPayBtn.isEnabled = it } }
        launch {
            bonusFlow.collect {
                showBottomSheetDialog(it)
                sendBonusEventAnalytics(it.name ?: "")
            }
        }
        launch {
            // Each value is split into the fee details and an optional action id.
            subscriptionDataFlow.collect { (fee, actionId) ->
                mBinding.dateTextView.text = fee.nextDateText
                mBinding.priceTextView.text = fee.data?.text
                // The old price is only ever made visible here. A value with no discount text
                // leaves the view as the previous value set it.
                fee.discountText?.let {
                    mBinding.oldPriceTextView.isVisible = true
                    mBinding.oldPriceTextView.text = it
                }
                // With the flag on, a non-null action id shows the combined pay and tune layout,
                // and a null id shows only the first tune button.
                if (isInDevMenu) definePayAndTuneButton(mBinding, actionId != null)
            }
        }
    }

    private fun initRecycler() {
        tariffDetailsAdapter = DisplayAdapter(
            mBinding.tariffDetailsRecyclerView,
            MyTariffViewHolderFactory()
        )

        with(mBinding.tariffDetailsRecyclerView) {
            // Marks the list's size as not changing when its content changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = tariffDetailsAdapter
        }
    }

    private fun initTextElements() {
        with(mBinding) {
            firstPayBtn.text = localizationManager.getString("pay")
            secondPayBtn.text = localizationManager.getString("pay")
            firstTuneBtn.text = localizationManager.getString("сustomize")
            secondTuneBtn.text = localizationManager.getString("сustomize")
        }
    }

    // Hides the single pay button and shows either the combined pay/tune layout or the single tune button.
    private fun definePayAndTuneButton(binding: FragmentMyTariffBinding, showPayAndTuneLayout: Boolean) {
        binding.firstPayBtn.visibility = View.GONE
        if (showPayAndTuneLayout) {
            binding.secondPayAndTuneBtnLayout.visibility = View.VISIBLE
        } else {
            binding.firstTuneBtn.visibility = View.VISIBLE
        }
    }

    private fun showBottomSheetDialog(group: BundleGroup) {
        // A new dialog is built and shown for each bonus value the flow emits.
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_bonus_bottom_sheet)
        val titleTextView = dialog.findViewById<TextView>(R.id.title_text_view)
        val descTextView = dialog.findViewById<TextView>(R.id.desc_text_view)
        val bonusIconImageView = dialog.findViewById<ImageView>(R.id.bonus_icon_image_view)
        titleTextView?.text = group.name
        // Only the first bundle is shown. A null or empty list leaves the description unset.
        descTextView?.text = group.bundles?.getOrNull(0)?.name
        // The icon comes from the same first bundle as the description.
        bonusIconImageView?.load(group.bundles?.getOrNull(0)?.iconUrl)
        // The close button is looked up as optional, so a layout without it leaves the dialog
        // closable only by the sheet's own gestures.
        dialog.findViewById<MaterialButton>(R.id.close_btn)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
