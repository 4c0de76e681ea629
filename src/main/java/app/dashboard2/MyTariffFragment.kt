/*
 * Shows the tariff screen. It binds its child views by hand, fills a list of offers and captions
 * two pairs of pay and customize buttons. onCreateView stores the binding, and onViewCreated reads
 * it, so onViewCreated relies on onCreateView having succeeded. The view models and the translator
 * are resolved from Koin on first access. onViewCreated starts the initial data load on the view
 * lifecycle's scope, along with a remote config flag, and wires each button to a handler taken
 * from the price plan view model.
 */
package app.dashboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ElroVexBindings
import app.callbacks.ClickHandler
import app.remoteconfig.RemoteConfigHolder
import app.display.DisplayAdapter
import app.misc.UiHelpers
import app.phone.observeLifecycle
import org.koin.android.ext.android.getKoin
import app.ui.adapters.DispatchingClickListener
import ui.favorites.ButtonClickListener
import com.google.android.material.button.MaterialButton
import localization.Translator
import priceplan2.PricePlanViewModel
import settings2.SettingsHelper
import my.beeline.hub.databinding.FragmentMyTariffBinding
import kotlinx.coroutines.launch

class MyTariffFragment : Fragment() {
    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DisplayAdapter

    /**
     * Assigned at the end of onCreateView and read twice in onViewCreated, once to set up the list
     * and once to attach the click listeners.
     */
    var mBinding: FragmentMyTariffBinding by observeLifecycle()

    /**
     * Each lazy lookup asks Koin once, on first access, with no qualifier or parameters, and later
     * reads reuse that instance.
     */
    val tariffViewModel: DashboardOffersViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(DashboardOffersViewModel::class, null, null)
    }

    private val offersViewModel: PricePlanViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(PricePlanViewModel::class, null, null)
    }

    internal val stringProvider: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Translator::class, null, null)
    }

    /**
     * Builds the binding by searching the inflated tree for each required child in a fixed order.
     * The nesting means a child is looked up only when every earlier one was found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558656, container, false)
        // viewId is updated just before each lookup, so when a lookup returns null it still holds
        // the ID of that missing view. For example, if the third lookup finds nothing, viewId
        // keeps the value set right before it.
        var viewId = 2131362197
        val constraint = UiHelpers.findViewByIdDeep(view, 2131362197) as ConstraintLayout?
        if (constraint != null) {
            viewId = 2131362256
            val firstText = UiHelpers.findViewByIdDeep(view, 2131362256) as TextView?
            if (firstText != null) {
                viewId = 2131362538
                val payButton = UiHelpers.findViewByIdDeep(view, 2131362538) as MaterialButton?
                if (payButton != null) {
                    viewId = 2131362540
                    val customizeButton = UiHelpers.findViewByIdDeep(view, 2131362540) as MaterialButton?
                    if (customizeButton != null) {
                        viewId = 2131362952
                        val secondText = UiHelpers.findViewByIdDeep(view, 2131362952) as TextView?
                        if (secondText != null) {
                            viewId = 2131363061
                            val thirdText = UiHelpers.findViewByIdDeep(view, 2131363061) as TextView?
                            if (thirdText != null) {
                                viewId = 2131363207
                                val secondaryButtons = UiHelpers.findViewByIdDeep(view, 2131363207) as LinearLayout?
                                if (secondaryButtons != null) {
                                    viewId = 2131363208
                                    val secondaryPayButton = UiHelpers.findViewByIdDeep(view, 2131363208) as MaterialButton?
                                    if (secondaryPayButton != null) {
                                        viewId = 2131363209
                                        val secondaryCustomizeButton = UiHelpers.findViewByIdDeep(view, 2131363209) as MaterialButton?
                                        if (secondaryCustomizeButton != null) {
                                            viewId = 2131363341
                                            val offersList = UiHelpers.findViewByIdDeep(view, 2131363341) as RecyclerView?
                                            if (offersList != null) {
                                                // The cast requires the inflated root itself to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here instead of the exception
                                                // below.
                                                val binding = FragmentMyTariffBinding(
                                                    view as ConstraintLayout, constraint, firstText, payButton,
                                                    customizeButton, secondText, thirdText, secondaryButtons,
                                                    secondaryPayButton, secondaryCustomizeButton, offersList
                                                )
                                                mBinding = binding
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message names the resource that viewId
        // last held.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pricePlanViewModel = offersViewModel
        // The price plan view model's currentText is set before anything else, from a string
        // resource.
        pricePlanViewModel.currentText = getString(2132017950)
        val binding = mBinding
        val itemBindings = ElroVexBindings(25)
        val offersList = binding.tariffDetailsRecyclerView
        // The adapter is built around the list view and the item bindings, then attached below
        // after the layout manager is set.
        adapter = DisplayAdapter(offersList, itemBindings)
        // A fixed size lets RecyclerView skip measuring itself again when only its items change.
        offersList.setHasFixedSize(true)
        offersList.layoutManager = LinearLayoutManager(offersList.context)
        offersList.adapter = adapter
        binding.firstPayBtn.text = stringProvider.translate("pay")
        binding.secondPayBtn.text = stringProvider.translate("pay")
        binding.firstTuneBtn.text = stringProvider.translate("\u0441ustomize")
        binding.secondTuneBtn.text = stringProvider.translate("\u0441ustomize")
        // A missing or empty remote value counts as enabled.
        val fmcConstructorEnabled = (RemoteConfigHolder.instance?.remoteConfig
            ?.getString("android_fmc_constructor_enabled")
            ?.takeIf { it.isNotEmpty() } ?: "true").toBoolean()
        // toBoolean gives true only for "true" in any letter case, so a configured value such as
        // "yes" or "1" disables the flag. The loader job is cancelled with the view lifecycle, not
        // the fragment.
        with(SettingsHelper) { viewLifecycleOwner.toLifecycleScope() }.launch(
            block = TariffInitDataLoader(this, fmcConstructorEnabled)
        )
        // Both pay buttons use actionHandler and both customize buttons use clickHandler, each
        // through a different listener type with its own numeric argument.
        val actionHandler = offersViewModel.actionHandler
        val clickHandler = offersViewModel.clickHandler
        val listenerBinding = mBinding
        listenerBinding.firstPayBtn.setOnClickListener(ButtonClickListener(actionHandler, 1, this))
        listenerBinding.firstTuneBtn.setOnClickListener(ClickHandler(3, clickHandler))
        listenerBinding.secondPayBtn.setOnClickListener(ChangePasswordViewModel(0, actionHandler))
        listenerBinding.secondTuneBtn.setOnClickListener(DispatchingClickListener(3, clickHandler))
    }
}
